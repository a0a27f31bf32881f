/*
 * Starts the mod once through the stub Launcher with standard error captured, then reads static
 * fields of the Crazy Painting class by reflection, as Launcher.LOADER defined it, to check the
 * startup message and the colors added for Mortar's eight dyes.
 */
package net.garvovo.crazypaintingmortarcompatibility;

import static dev.worldgen.mortar.item.MortarItems.DYES;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;

import org.junit.BeforeClass;
import org.junit.Test;

public class CrazyPaintingMortarCompatibilityTest {
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() throws Exception {
        // Standard error is redirected before Launcher.main runs so the entrypoint's output lands
        // in LOG, and autoflush pushes each line through before the asserts read it.
        System.setErr(new PrintStream(LOG, true));
        Launcher.main(new String[0]);
    }

    private static Object crazyPainting(String name) throws Exception {
        // Loading through Launcher.LOADER yields the class with the mixins applied, and
        // setAccessible is needed for the private VANILLA_COLOR_ORDER.
        var field = Launcher.LOADER.loadClass("com.github.omoflop.crazypainting.CrazyPainting").getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void startLogsLoading() {
        assertTrue(LOG.toString().contains("Loading Crazy Painting Mortar Compatibility..."));
    }

    @Test
    public void mortarDyesGetTheirColors() throws Exception {
        Map<?, ?> colors = (Map<?, ?>) crazyPainting("VANILLA_COLORS");
        assertEquals(24, colors.size());
        // The lookups match only because LOADER hands MortarItems to its parent loader, so the
        // test and the transformed class share the same Item objects. A dye without a color would
        // put null in the list.
        assertEquals(List.of(0xFF7C3535, 0xFFE34300, 0xFFE89700, 0xFFC6E259, 0xFF2C4A30, 0xFF465274, 0xFFCD8DCC, 0xFFFA6C5A),
                Stream.of(DYES.maroon(), DYES.scarlet(), DYES.amber(), DYES.pear(), DYES.pine(), DYES.slate(), DYES.lavender(), DYES.salmon())
                        .map(colors::get).toList());
    }

    @Test
    public void mortarColorsFollowTheirVanillaNeighbours() throws Exception {
        // The expected array is the stub's 16 colors with each dye color inserted after a fixed
        // entry. For example, 0xFF7C3535 and 0xFFE34300 follow 0xFFB02E26.
        assertArrayEquals(new int[]{
            0xFFF9FFFE, 0xFF9D9D97, 0xFF474F52, 0xFF1D1D21, 0xFF835432, 0xFFB02E26, 0xFF7C3535, 0xFFE34300,
            0xFFF9801D, 0xFFFED83D, 0xFFE89700, 0xFF80C71F, 0xFFC6E259, 0xFF5E7C16, 0xFF2C4A30, 0xFF169C9C,
            0xFF3AB3DA, 0xFF3C44AA, 0xFF465274, 0xFF8932B8, 0xFFCD8DCC, 0xFFC74EBD, 0xFFF38BAA, 0xFFFA6C5A
        }, (int[]) crazyPainting("VANILLA_COLOR_ORDER"));
    }
}
