/*
 * Rewrites every .class file under the folder given as the first argument, in place, so that type
 * names starting with a support-library prefix from PACKAGES point at the matching AndroidX or
 * Material name instead. An anonymous Remapper chooses the longest matching prefix. ASM's
 * ClassReader, ClassRemapper and ClassWriter then run that mapping over each class's bytes before
 * the file is written back.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/** Points the support-library references of the classes under a folder (ahbottomnavigation) at AndroidX. */
public class Jetify {
    /**
     * Keys are internal names using slashes. Keys ending in "/" move a whole package. The others
     * name a single class, and because matching is by prefix they also catch its nested classes,
     * such as Snackbar$Callback.
     */
    static final Map<String, String> PACKAGES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/design/widget/FloatingActionButton", "com/google/android/material/floatingactionbutton/FloatingActionButton"),
            Map.entry("android/support/design/widget/Snackbar", "com/google/android/material/snackbar/Snackbar"),
            Map.entry("android/support/design/widget/TabLayout", "com/google/android/material/tabs/TabLayout"),
            Map.entry("android/support/v4/content/", "androidx/core/content/"),
            Map.entry("android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v7/content/res/", "androidx/appcompat/content/res/"),
            Map.entry("android/support/v7/widget/", "androidx/appcompat/widget/"));

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The longest prefix wins. For "android/support/v4/view/animation/X" both
                // ".../v4/view/" and ".../v4/view/animation/" match, and the longer key gives
                // "androidx/interpolator/view/animation/X". The iteration order of Map.ofEntries
                // is unspecified, so length has to decide rather than order. Names with no
                // matching key come back unchanged.
                String best = null;
                for (String from : PACKAGES.keySet()) {
                    if (name.startsWith(from) && (best == null || from.length() > best.length())) best = from;
                }
                return best == null ? name : PACKAGES.get(best) + name.substring(best.length());
            }
        };
        // args[0] is required. Files.walk descends into subfolders, and the try-with-resources
        // closes the directory stream.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // Flag 0 means frames and max stack sizes are not recomputed. The existing ones
                // are passed through the remapper unchanged apart from type names.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                // The file is overwritten in place. A second run changes nothing, because no
                // mapped name starts with any key.
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
