// Build helper run by Maven as a single-file Java program (no compile step).
//   unpack <aars dir> <classes out> <res out>
//       puts each AAR's classes.jar and libs/*.jar into <classes out>, and keeps its res/ (made
//       readable for aapt v1), assets/, R.txt and package name under <res out>/<aar name>/.
//   aapt <manifest> <res> <assets> <aar res> <gen dir> <apk out> <symbols dir> <extra packages>
//        <framework-res.apk> <test config dir>
//       runs aapt v1 once over the app's and the AARs' resources and assets, writes an R for each AAR package
//       with the app's ids, and the test_config.properties that Robolectric reads.
//   bks <assets dir> <apk>
//       (run with the app's classes on the class path) adds assets/trustedcas.bks to the apk: a BKS
//       store of the CA certificates in the assets, locked with the value the app itself computes
//       (ConnectorManager.BKS_VALIDATOR), so that no password is written down anywhere.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs one of three build steps, chosen by the first argument, working only through files and the
 * aapt process. unpack lays out each AAR under its own directory, and aapt reads that layout back.
 * Each res/ and assets/ folder there becomes a -S or -A argument, while R.txt and
 * AndroidManifest.xml decide which library R classes get written. bks rewrites an apk that aapt
 * has produced.
 */
public class AndroidBuild {

    public static void main(String[] args) throws Exception {
        // Any first word other than unpack or bks runs the aapt step. That step reads its
        // arguments from index 1, so args[0] stays the mode word there too.
        if (args[0].equals("unpack")) {
            unpack(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        } else if (args[0].equals("bks")) {
            bks(Paths.get(args[1]), Paths.get(args[2]));
        } else {
            aapt(args);
        }
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        Files.createDirectories(classes);
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the AARs, and that order matters because extractJar keeps
            // the first copy of a class file.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            // Only a trailing ".aar" is removed, so "foo-1.2.aar" gives the directory "foo-1.2".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = resOut.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The jars of every AAR merge into one shared classes tree rather than one
                    // tree for each AAR.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        extractJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("assets/")) {
                        write(dir.resolve(n), zip.getInputStream(e).readAllBytes());
                    } else if (n.startsWith("res/")) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML under res/ is rewritten; binary resources such as images are
                        // copied byte for byte.
                        if (n.endsWith(".xml")) data = fixXml(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        write(dir.resolve(n), data);
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        write(dir.resolve(n), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
        }
    }

    /** The three textual changes aapt v1 needs in resources that aapt2 built. */
    static String fixXml(String xml) {
        // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // These two patterns strip the format attribute from redeclared android: attrs, whichever
        // order the two attributes come in. Attrs outside the android namespace keep their format.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]*)\"", "<attr name=\"$1\"");
        xml = xml.replaceAll("<attr name=\"(android:[^\"]*)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // Turning "@id/x" into "@+id/x" makes aapt v1 declare the id wherever it is referenced.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static void extractJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // The regex matches only files directly in META-INF. It skips the inner jars'
            // manifests and signature files, which would not describe a merged tree.
            if (e.isDirectory() || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
            Path target = classes.resolve(n);
            // The first copy wins. When a class appears in two jars, the kept copy comes from the
            // earlier AAR in sorted order, and within one AAR from the earlier zip entry.
            if (!Files.exists(target)) write(target, jar.readAllBytes());
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }

    static void aapt(String[] a) throws Exception {
        Path manifest = Paths.get(a[1]), res = Paths.get(a[2]), assets = Paths.get(a[3]), aarRes = Paths.get(a[4]);
        Path gen = Paths.get(a[5]), apk = Paths.get(a[6]), symbols = Paths.get(a[7]);
        // extra is a colon-separated package list for --extra-packages. a[9], framework-res.apk,
        // is passed as -I below.
        String extra = a[8];
        Path testConfig = Paths.get(a[10]);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Files.createDirectories(apk.getParent());
        List<Path> aarDirs;
        try (Stream<Path> s = Files.list(aarRes)) {
            aarDirs = s.sorted().collect(Collectors.toList());
        }
        // With several -S directories, aapt v1 gives precedence to the leftmost match, so the
        // app's res overrides AAR resources. --auto-add-overlay lets later directories add new
        // resources as well as override existing ones. -m writes R.java under package directories
        // in gen.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(), "-S", res.toString()));
        for (Path d : aarDirs) {
            if (Files.isDirectory(d.resolve("res"))) {
                cmd.add("-S");
                cmd.add(d.resolve("res").toString());
            }
        }
        for (Path d : aarDirs) {
            if (Files.isDirectory(d.resolve("assets"))) {
                cmd.add("-A");
                cmd.add(d.resolve("assets").toString());
            }
        }
        cmd.addAll(List.of("-A", assets.toString(), "-I", a[9], "-J", gen.toString(), "-F", apk.toString(),
                "--extra-packages", extra, "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO puts aapt's output in the build log. A non-zero exit stops the step before any
        // R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        // A line looks like "int id foo 0x7f0b0001" or "int[] styleable Bar { 0x1, 0x2 }". The
        // split limit of 4 keeps the whole value in field 3, and the key becomes "id foo".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            appIds.put(f[1] + " " + f[2], line);
        }
        Set<String> own = new HashSet<>(Arrays.asList(extra.split(":")));
        // The app's package and the extra packages already get R classes from aapt through -J, so
        // they are skipped below to avoid a second R.
        own.add("br.com.bb.oewallet");
        Map<String, Map<String, List<String>>> packages = new TreeMap<>();
        for (Path d : aarDirs) {
            Path rtxt = d.resolve("R.txt");
            // An AAR without a R.txt, or with an empty one, gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String manifestText = new String(Files.readAllBytes(d.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifestText);
            // An AAR whose manifest has no package attribute is also skipped.
            if (!m.find() || own.contains(m.group(1))) continue;
            Map<String, List<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String app = appIds.get(f[1] + " " + f[2]);
                // A symbol that the library lists but the merged app table lacks is left out.
                if (app == null) continue;
                String[] af = app.split(" ", 4);
                // The declaration uses the app's type, name and value, so "int id foo 0x7f0b0001"
                // becomes "    public static int foo = 0x7f0b0001;".
                String decl = "    public static " + af[0] + " " + af[2] + " = " + af[3] + ";";
                List<String> list = types.computeIfAbsent(f[1], k -> new ArrayList<>());
                // AARs that share a package share one map, and the contains check stops the same
                // declaration from being written twice.
                if (!list.contains(decl)) list.add(decl);
            }
        }
        for (Map.Entry<String, Map<String, List<String>>> pkg : packages.entrySet()) {
            // The TreeMaps keep packages and types sorted for stable output, while declarations
            // keep R.txt order.
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> t : pkg.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String decl : t.getValue()) sb.append(decl).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            write(gen.resolve(pkg.getKey().replace('.', '/')).resolve("R.java"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }

        // Absolute paths let Robolectric find the manifest and resource apk whatever directory the
        // tests run from. The custom package names the R class it looks ids up in.
        String config = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=br.com.bb.oewallet\n";
        write(testConfig.resolve("com/android/tools/test_config.properties"), config.getBytes(StandardCharsets.UTF_8));
    }

    static void bks(Path assets, Path apk) throws Exception {
        // The provider is loaded by reflection so this single-file program compiles without
        // BouncyCastle, which must then be on the class path at run time. It registers the "BC"
        // name used below.
        java.security.Security.addProvider((java.security.Provider) Class.forName("org.bouncycastle.jce.provider.BouncyCastleProvider").getConstructor().newInstance());
        // The static field is read with get(null) from the app's compiled classes.
        String password = (String) Class.forName("br.com.bb.android.reactnative.connector.ConnectorManager").getField("BKS_VALIDATOR").get(null);
        java.security.KeyStore store = java.security.KeyStore.getInstance("BKS", "BC");
        // Calling load(null, null) starts an empty store.
        store.load(null, null);
        java.security.cert.CertificateFactory factory = java.security.cert.CertificateFactory.getInstance("X.509");
        try (Stream<Path> s = Files.list(assets)) {
            // Only .cer files are taken, in sorted order, and each one's alias is its file name,
            // such as "root.cer".
            for (Path cer : s.filter(p -> p.toString().endsWith(".cer")).sorted().collect(Collectors.toList())) {
                try (InputStream in = Files.newInputStream(cer)) {
                    store.setCertificateEntry(cer.getFileName().toString(), factory.generateCertificate(in));
                }
            }
        }
        ByteArrayOutputStream bks = new ByteArrayOutputStream();
        store.store(bks, password.toCharArray());

        // The apk is written to a sibling temp file and moved over the original only after the
        // whole zip is written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                // An existing store is dropped so a rerun replaces it. Without this,
                // ZipOutputStream would throw on the duplicate name.
                if (e.getName().equals("assets/trustedcas.bks")) continue;
                ZipEntry copy = new ZipEntry(e.getName());
                // A STORED entry needs its size and CRC set before putNextEntry, or
                // ZipOutputStream throws. Copying them keeps uncompressed entries uncompressed.
                if (e.getMethod() == ZipEntry.STORED) {
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(e.getSize());
                    copy.setCrc(e.getCrc());
                }
                out.putNextEntry(copy);
                in.getInputStream(e).transferTo(out);
                out.closeEntry();
            }
            // The store entry has no method set, so ZipOutputStream deflates it by default.
            out.putNextEntry(new ZipEntry("assets/trustedcas.bks"));
            out.write(bks.toByteArray());
            out.closeEntry();
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }
}
