// Stand-in for Fabric Loader: applies the mod's mixins to classes that LOADER loads, calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.lenni0451.classtransform.TransformerManager;
import net.lenni0451.classtransform.mixinstranslator.MixinsTranslator;
import net.lenni0451.classtransform.utils.tree.BasicClassProvider;

public class Launcher {
    private static final TransformerManager TRANSFORMER = new TransformerManager(new BasicClassProvider());

    public static final ClassLoader LOADER = new ClassLoader(Launcher.class.getClassLoader()) {
        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (findLoadedClass(name) == null && TRANSFORMER.getTransformedClasses().contains(name)) {
                byte[] bytes = TRANSFORMER.transform(name, TRANSFORMER.getClassProvider().getClass(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
            return super.loadClass(name, resolve);
        }
    };

    record ModJson(Map<String, List<String>> entrypoints, List<String> mixins) {}

    record MixinConfig(@SerializedName("package") String pkg, List<String> mixins) {}

    public static void main(String[] args) throws Exception {
        TRANSFORMER.addTransformerPreprocessor(new MixinsTranslator());
        ModJson mod = read("fabric.mod.json", ModJson.class);
        for (String config : mod.mixins()) {
            // Only the package and mixins keys are read here, so a config's client and server
            // mixin lists are ignored, unlike Fabric with Mixin.
            MixinConfig mixins = read(config, MixinConfig.class);
            for (String mixin : mixins.mixins()) {
                TRANSFORMER.addTransformer(mixins.pkg() + "." + mixin);
            }
        }
        // Only main entrypoints run here, while Fabric Loader also runs client or server ones
        // depending on side.
        for (String entrypoint : mod.entrypoints().get("main")) {
            ((ModInitializer) LOADER.loadClass(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    private static <T> T read(String resource, Class<T> type) {
        return new Gson().fromJson(new InputStreamReader(LOADER.getResourceAsStream(resource)), type);
    }
}
