/*
 * Runs in a fixed order because each step needs the one before it. The sorted AARs are read first,
 * which fills target/classes, the per-AAR res folders and the list of library packages. aapt is
 * then given those folders and packages. The Robolectric properties file is written last, and only
 * after aapt exits with 0, so a failed run leaves no file that points at a stale resources.ap_.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): does what the Android Gradle plugin
 * would. Unpacks each AAR's classes.jar and libs/*.jar into target/classes, gathers the AARs' res/
 * folders, runs Debian's aapt to make R and target/resources.ap_, and writes Robolectric's
 * com/android/tools/test_config.properties.
 * Usage: java build/PrepareAndroid.java BASEDIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting fixes the order across machines. A class found in two AARs ends up with the copy
        // from the later file, because unjar replaces existing files, and the -S folders reach
        // aapt in this same order.
        Arrays.sort(aars);
        for (File aar : aars) {
            // For example, target/aars/foo.aar gives target/aar-res/foo. Entries keep their full
            // path under it, so res/values/values.xml lands in
            // target/aar-res/foo/res/values/values.xml.
            Path res = aarRes.resolve(aar.getName().replace(".aar", ""));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory() && hasRes(zip)) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) { // aapt v1 knows no <id name=".."/> tag
                            bytes = new String(bytes, "UTF-8").replaceAll("<id name=", "<item type=\"id\" name=")
                                    .getBytes("UTF-8");
                        }
                        Files.write(out, bytes);
                    } else if (n.equals("AndroidManifest.xml") && hasRes(zip)) {
                        String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        // A manifest without a package attribute adds nothing, so aapt makes no
                        // extra R class for that library.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
                // Only AARs whose res files were written here are passed to aapt, so this folder
                // exists.
                if (hasRes(zip)) resDirs.add(res.resolve("res").toString());
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -f overwrites the outputs of an earlier run, and -m puts R.java under package folders
        // below -J. --auto-add-overlay lets resources that exist only in the library folders be
        // added.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // -I takes the framework resource APK from args[1]. --extra-packages has aapt also write
        // an R class in each collected package; the names are joined with ':'.
        cmd.addAll(Arrays.asList("-I", args[1], "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to the build log. waitFor blocks until aapt exits, and a
        // non-zero exit code throws here.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.android.hjxx.huanbao"));
    }

    /** The support library's resources repeat androidx core's: only its classes are used (by ARouter). */
    static boolean hasRes(ZipFile zip) {
        // Returns true only when the AAR's path lacks support-compat and it holds at least one
        // res/ file. A support-compat AAR therefore still gives its classes, but no resources and
        // no package.
        return !zip.getName().contains("support-compat") && zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/") || !e.getName().endsWith(".class")) continue;
            Path out = classes.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // ZipInputStream stops reading at the end of the current entry, so the copy takes only
            // this class's bytes. REPLACE_EXISTING lets a later jar overwrite the same class.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
