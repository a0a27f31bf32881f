// Stand-in for the Mortar mod's items.
package dev.worldgen.mortar.item;

import net.minecraft.item.Item;

public class MortarItems {
    public static final Dyes DYES = new Dyes(new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item(), new Item());

    public record Dyes(Item maroon, Item scarlet, Item amber, Item pear, Item pine, Item slate, Item lavender, Item salmon) {
    }
}
