/*
 * Walks the app, atd and device folders under src/main/java, turns each .java path into a class
 * name and loads that class. Each concrete InfoProvider subclass is built with its Application
 * constructor if it declares one, otherwise with its no-argument constructor. Its inspect result
 * is stored under the class name in a sorted map.
 */
package atd.probe;

import android.app.Application;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** Finds every probe among the library packages' sources and inspects it, as an app would. */
public final class Probes {
    private Probes() {}

    public static Map<String, InfoResult> inspectAll(Application application) throws Exception {
        Map<String, InfoResult> results = new TreeMap<>();
        // The root is a relative path, so this works only when tests run from the module
        // directory, and Files.walk throws if a package folder is missing.
        for (String pkg : new String[] {"app", "atd", "device"}) {
            Path root = new File("src/main/java").toPath();
            try (Stream<Path> files = Files.walk(root.resolve(pkg))) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                    // For example, src/main/java/atd/device/BrandSource.java relativizes to
                    // atd/device/BrandSource.java and ends up as atd.device.BrandSource.
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.java$", "");
                    Class<?> type = Class.forName(name);
                    if (!InfoProvider.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
                    InfoProvider probe;
                    try {
                        Constructor<?> withApplication = type.getDeclaredConstructor(Application.class);
                        probe = (InfoProvider) withApplication.newInstance(application);
                    } catch (NoSuchMethodException e) {
                        Constructor<?> plain = type.getDeclaredConstructor();
                        plain.setAccessible(true);
                        probe = (InfoProvider) plain.newInstance();
                    }
                    results.put(name, probe.inspect());
                }
            }
        }
        return results;
    }
}
