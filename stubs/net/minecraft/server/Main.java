// Stand-in for the server's start: loads the mod as Fabric Loader would and plays a short session.
package net.minecraft.server;

import static com.ralvarex.lifesteal.LifeStealMod.*;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7706;

public class Main {
    public static void main(String[] args) throws Exception {
        load();
        FabricItemGroupEntries ingredients = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).invoker().modifyEntries(ingredients);
        System.out.println("Ingredients tab: " + ingredients.items);

        MinecraftServer server = start();
        class_3222 alex = join(server, "Alex"), steve = join(server, "Steve");
        run(alex, "extract heart 2");
        alex.mainHand = alex.inventory.method_5438(0);
        HEART_ITEM.method_7836(server.world, alex, class_1268.field_5808);
        steve = status(kill(alex, steve));
        steve.maxHealth.method_6192(MIN_POSSIBLE_HEALTH);
        steve = status(respawn(steve, false));
        alex.enderChest.method_5447(0, new class_1799(HEART_ITEM));
        while (server.ticks < 10) tick(server);
        status(alex);
        alex.mainHand = new class_1799(REVIVER_ITEM);
        REVIVER_ITEM.method_7836(server.world, alex, class_1268.field_5808);
        alex.screen.method_7593(0, 0, null, alex);
        status(steve);
        for (var item : ingredients.items) item.method_67187(null, null, null, line -> System.out.println(item + " tooltip: " + line.getString()), null);
    }

    private static class_3222 status(class_3222 player) {
        System.out.println(player.name + ": max health " + player.maxHealth.method_6201() + ", health " + player.health + ", " + player.field_13974.gameMode + ", inventory " + player.inventory);
        return player;
    }

    // --- FABRIC LOADER'S PART ---
    public static void load() throws Exception {
        JsonObject mod = json("fabric.mod.json"), entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = json(config.getAsString());
            // Only loads each mixin class; nothing is applied to target classes as Fabric's Mixin
            // would.
            for (JsonElement name : mixins.getAsJsonArray("mixins")) Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
        }
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    // --- THE SERVER'S PART ---
    public static MinecraftServer start() {
        MinecraftServer server = new MinecraftServer();
        CommandRegistrationCallback.EVENT.invoker().register(server.commandManager.dispatcher, null, null);
        return server;
    }

    public static class_3222 join(MinecraftServer server, String name) {
        class_3222 player = new class_3222(server.world, name);
        server.playerManager.players.add(player);
        return player;
    }

    public static void run(class_3222 player, String command) {
        try {
            player.method_51469().server.commandManager.dispatcher.execute(command, new class_2168(player));
        } catch (IllegalArgumentException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()), false);
        }
    }

    public static class_3222 kill(class_3222 killer, class_3222 victim) {
        // Passes a null damage source, where Minecraft always supplies one, and respawns the
        // victim at once rather than on the player's request.
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(killer.method_51469(), killer, victim, null);
        return respawn(victim, false);
    }

    public static class_3222 respawn(class_3222 player, boolean alive) {
        // The new player gets only the name, the uuid and whatever COPY_FROM listeners copy, then
        // full health over that; Minecraft's copy also carries its own state, such as the game
        // mode.
        class_3222 copy = new class_3222(player.method_51469(), player.method_5477().getString());
        copy.uuid = player.uuid;
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, copy, alive);
        copy.health = (float) copy.maxHealth.method_6201();
        player.method_51469().server.playerManager.players.replaceAll(online -> online == player ? copy : online);
        return copy;
    }

    public static void tick(MinecraftServer server) {
        server.ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    }
}
