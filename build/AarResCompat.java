import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Rewrites an unpacked AAR's res/ so that Debian's aapt (API 29) links it:
 * {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}; {@code <attr format=".." name="android:x"/>}
 * drops its format; the API-31 attr android:lStar is dropped; in non-values xml {@code ="@id/} becomes {@code ="@+id/}.
 * Run as: java AarResCompat.java RES_DIR...
 */
public class AarResCompat {
    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Path.of(dir))) {
                files = s.filter(p -> p.toString().endsWith(".xml")).toList();
            }
            for (Path p : files) {
                String text = Files.readString(p, StandardCharsets.UTF_8);
                String out;
                if (p.getParent().getFileName().toString().startsWith("values")) {
                    out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>")
                            .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>")
                            .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                            .replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
                } else {
                    out = text.replace("=\"@id/", "=\"@+id/");
                }
                if (!out.equals(text)) {
                    Files.writeString(p, out, StandardCharsets.UTF_8);
                }
            }
        }
    }
}
