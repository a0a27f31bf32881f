/*
 * Adds Mortar dye colors to a painting mod's static color tables once that class's static
 * initializer finishes. The injected method first maps each Mortar dye item to an opaque ARGB
 * color in the shared color map. It then rebuilds the shared color order array so that each Mortar
 * color follows the vanilla color it is grouped with. Both steps depend on the injection running
 * at the end of static initialization, after the map and the order array already exist.
 */
package net.garvovo.crazypaintingmortarcompatibility.mixin;

import com.github.omoflop.crazypainting.CrazyPainting;

import dev.worldgen.mortar.item.MortarItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CrazyPainting.class)
public class CrazyPaintingMixin {
    @Shadow
    @Mutable
    private static int[] VANILLA_COLOR_ORDER;

    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void addMortarColors(CallbackInfo ci) {
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.maroon(),   toCrazyPaintingColor(0x7C3535));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.scarlet(),  toCrazyPaintingColor(0xE34300));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.amber(),    toCrazyPaintingColor(0xE89700));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.pear(),     toCrazyPaintingColor(0xC6E259));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.pine(),     toCrazyPaintingColor(0x2C4A30));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.slate(),    toCrazyPaintingColor(0x465274));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.lavender(), toCrazyPaintingColor(0xCD8DCC));
        CrazyPainting.VANILLA_COLORS.put(MortarItems.DYES.salmon(),   toCrazyPaintingColor(0xFA6C5A));

        int[] old = VANILLA_COLOR_ORDER;
        List<Integer> reordered = new ArrayList<>();

        // Vanilla ARGB color -> Mortar colors to insert right after it in the order
        Map<Integer, int[]> mortarGroups = Map.ofEntries(
                Map.entry(0xFFB02E26, new int[]{ toCrazyPaintingColor(0x7C3535), toCrazyPaintingColor(0xE34300) }), // RED
                Map.entry(0xFFFED83D, new int[]{ toCrazyPaintingColor(0xE89700) }), // YELLOW
                Map.entry(0xFF80C71F, new int[]{ toCrazyPaintingColor(0xC6E259) }), // LIME
                Map.entry(0xFF5E7C16, new int[]{ toCrazyPaintingColor(0x2C4A30) }), // GREEN
                Map.entry(0xFF3C44AA, new int[]{ toCrazyPaintingColor(0x465274) }), // BLUE
                Map.entry(0xFF8932B8, new int[]{ toCrazyPaintingColor(0xCD8DCC) }), // PURPLE
                Map.entry(0xFFF38BAA, new int[]{ toCrazyPaintingColor(0xFA6C5A) })  // PINK
        );

        // Vanilla colors without a group are copied unchanged, and red, for example, is followed
        // by maroon and scarlet, so the array grows by eight entries if each key occurs once in
        // the old array.
        for (int c : old) {
            reordered.add(c);
            if (mortarGroups.containsKey(c)) {
                for (int extra : mortarGroups.get(c)) {
                    reordered.add(extra);
                }
            }
        }

        VANILLA_COLOR_ORDER = reordered.stream().mapToInt(Integer::intValue).toArray();
    }

    private static int toCrazyPaintingColor(int rgb) {
        // Forces full alpha and drops any bits above 24-bit RGB, so 0x7C3535 becomes 0xFF7C3535
        // and matches the ARGB keys in the group map.
        return 0xFF000000 | (rgb & 0xFFFFFF);
    }
}
