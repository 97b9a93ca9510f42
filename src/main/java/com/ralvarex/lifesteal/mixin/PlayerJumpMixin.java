package com.ralvarex.lifesteal.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the start of the living-entity jump routine and narrows it to
 * server-side player jumps. No action is taken there yet.
 */
@Mixin(class_1309.class)
public abstract class PlayerJumpMixin {

    /**
     * Runs before the original method body; ci is never cancelled, so the original always
     * proceeds.
     */
    @Inject(method = "method_6043", at = @At("HEAD"))
    private void onJump(CallbackInfo ci) {
        // The cast goes through Object because this mixin class is not declared as a subtype of
        // class_1309.
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657)) return;
        if (self.method_73183().method_8608()) return;
    }
}
