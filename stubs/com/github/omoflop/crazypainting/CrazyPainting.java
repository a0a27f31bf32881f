// Stand-in for the Crazy Painting mod's main class.
package com.github.omoflop.crazypainting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CrazyPainting {
    public static final Map<Item, Integer> VANILLA_COLORS = new HashMap<>();
    private static int[] VANILLA_COLOR_ORDER = {
            0xFFF9FFFE, 0xFF9D9D97, 0xFF474F52, 0xFF1D1D21, 0xFF835432, 0xFFB02E26, 0xFFF9801D, 0xFFFED83D,
            0xFF80C71F, 0xFF5E7C16, 0xFF169C9C, 0xFF3AB3DA, 0xFF3C44AA, 0xFF8932B8, 0xFFC74EBD, 0xFFF38BAA
    };

    static {
        for (int color : VANILLA_COLOR_ORDER) {
            // These keys are bare items with no settings, unlike Minecraft's Item, whose
            // constructor requires Item.Settings.
            VANILLA_COLORS.put(new Item(), color);
        }
    }
}
