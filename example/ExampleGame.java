/*
 * Runs the mod's redirect and overlay code from the command line. It grants one entity every .json
 * power file under the folder in the first argument, and fills the first active redirect power's
 * component inventory with the comma-separated items of the second argument. It then hits the
 * entity once per further argument, printing its health and each listed slot after every hit.
 * Last, it renders the entity once, printing each model pass, and lists item durabilities and one
 * item group's entries.
 */
import com.google.gson.JsonParser;

import io.example.yourname.yourmod.powers.DamageRedirectToComponentsPower;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.InventoryPower;
import io.github.apace100.apoli.power.PowerType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_583;
import net.minecraft.class_4587;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_922;

/**
 * The example's game part, started by the stand-in loader once the mod is loaded:
 * ExampleGame <power folder> <item,item,...> <damage>...
 */
public class ExampleGame {

    public static void main(String[] args) throws Exception {
        // Power files, datapack-style: <folder>/<namespace>/<path>.json is namespace:path.
        class_1309 entity = new class_1309(new class_1937(false));
        Path folder = Path.of(args[0]);
        try (Stream<Path> files = Files.walk(folder)) {
            // Sorting fixes the grant order, and so which redirect power comes first below,
            // whatever order the file system walks in.
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String name = folder.relativize(file).toString().replace('\\', '/');
                // Dropping the five-character .json suffix and turning the first slash into a
                // colon maps test/redirect.json to test:redirect, and a/b/c.json to a:b/c.
                class_2960 id = new class_2960(name.substring(0, name.length() - 5).replaceFirst("/", ":"));
                PowerHolderComponent.addPower(entity, PowerType.read(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
                System.out.println("power " + id);
            }
        }

        // get(0) throws when no active redirect power was read, so the folder must hold at least
        // one.
        InventoryPower inventory = PowerHolderComponent.getPowers(entity, DamageRedirectToComponentsPower.class).get(0).getComponentInventory();
        List<String> items = List.of(args[1].split(","));
        for (int slot = 0; slot < items.size(); slot++) {
            inventory.method_5447(slot, new class_1799(class_7923.field_41178.get(new class_2960(items.get(slot)))));
        }
        for (int i = 2; i < args.length; i++) {
            entity.method_5643(new class_1282(), Float.parseFloat(args[i]));
            System.out.println("hit " + args[i] + ": health " + entity.method_6032());
            for (int slot = 0; slot < items.size(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                // Durability left is maximum damage minus damage taken; for example, an item of 50
                // with 6 damage shows 44.
                System.out.println("  slot " + slot + ": " + (stack.method_7960() ? "empty"
                        : class_7923.field_41178.method_10221(stack.method_7909()) + ", durability left " + (stack.method_7936() - stack.method_7919())));
            }
        }

        new class_922<>(new class_583<>(), new class_2960("example", "textures/entity/golem.png"))
                .method_4054(entity, 0.0F, 1.0F, new class_4587(), layer -> (red, green, blue, alpha) ->
                        System.out.println("model pass: " + layer.texture() + ", alpha " + alpha), 15728880);

        class_7923.field_41178.forEach((id, item) -> System.out.println("item " + id + ": durability " + new class_1799(item).method_7936()));
        System.out.println("item group " + class_7706.field_41062 + ": "
                + ItemGroupEvents.entries(class_7706.field_41062).stream().map(class_7923.field_41178::method_10221).toList());
    }
}
