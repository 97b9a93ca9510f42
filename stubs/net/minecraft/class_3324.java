// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();
    public final List<String> broadcasts = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    /**
     * Records and prints; sends to no player.
     */
    public void method_43514(class_2561 text, boolean overlay) { broadcasts.add(text.getString()); System.out.println("[to all] " + text); }
}
