/*
 * Client entry point with an empty initializer; nothing client-only is set up.
 */
package com.ralvarex.lifesteal;

import net.fabricmc.api.ClientModInitializer;

public class LifeStealModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
