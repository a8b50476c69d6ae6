// Android resource pipeline for a Maven build without the Android Gradle plugin.
// Run with the JDK's source launcher (no compile step):  java tools/AndroidResources.java [options]
//
//  1. extracts every AAR named in --aars (a path list as written by dependency:build-classpath
//     with includeTypes=aar) into OUT/aars/NAME/, and the classes of its classes.jar and libs/*.jar
//     into --classes (target/classes: the one directory that javac, kotlinc and surefire all see);
//  2. rewrites the AARs' res/ (their extracted copies) into what Debian's aapt v1, linking against
//     the API 29 framework-res.apk, accepts:
//       - @macro/X replaced by the macro's value, <macro> dropped (aapt2-only; material 1.12+);
//       - <id name="x"/> -> <item type="id" name="x"/>; <dimen>30%</dimen> -> <item type="dimen">;
//       - "@id/x" -> "@+id/x" in layouts etc. (aapt v1 wants ids declared before use);
//       - android: attributes unknown at API 29 (android:lStar) removed from elements and
//         <item name="android:X"> dropped; inside <declare-styleable> renamed to android_X_compat29
//         so that the styleable keeps its size (its index field is aliased in step 5);
//       - format= removed from <attr name="android:X" format=...> in a styleable ("already defined");
//       - references to framework resources newer than API 29 (@android:color/system_neutral1_600)
//         pointed at local stand-ins (@color/android_system_neutral1_600_compat29, grey), declared
//         in OUT/res-compat;
//       - a style "A.B" without parent= whose implicit parent "A" exists nowhere gets parent="";
//  3. merges the app manifest with the libraries' manifests (small merger: components and their
//     meta-data, permissions, queries, ${applicationId}, tools:node="remove"; not Google's merger);
//  4. runs aapt: app res first, then each AAR's res in dependency order (first match wins),
//     writing OUT/resources.ap_ (the resource apk), OUT/R.txt and the app's R.java;
//  5. copies the app's R.java into each --app-r-package; writes one R.java per library package, with the symbols of that library's R.txt and the
//     values of the final OUT/R.txt (what AGP does for non-transitive R classes); much smaller than
//     aapt --extra-packages, which writes every symbol into every package;
//  6. writes TESTCFG/com/android/tools/test_config.properties for Robolectric 4.18.1
//     (keys android_merged_manifest, android_resource_apk, android_custom_package).
// Work is skipped where a stamp shows it done (extraction, filtering); aapt and R run every time.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every field is static, and main fills the option fields before any helper runs. Helpers such as
 * extract, frameworkResources, writeR and replacePlaceholders read out, aaptExe, gen and
 * appPackage directly, so they cannot be called on their own before parsing.
 */
public class AndroidResources {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";
  static final String COMPAT_SUFFIX = "_compat29";

  /**
   * main uses out, gen, manifest and framework without checking them, so --out, --gen, --manifest
   * and --framework are required in practice. classesDir and testCfg are optional, and their steps
   * are skipped when they are null.
   */
  static Path out, gen, classesDir, manifest, framework, testCfg;
  static List<Path> appRes = new ArrayList<>(), appAssets = new ArrayList<>();
  static String aaptExe = "aapt", appPackage, aarList;
  /**
   * These defaults are passed to aapt as --min-sdk-version and --target-sdk-version unless the
   * options override them.
   */
  static int minSdk = 21, targetSdk = 35;
  /**
   * Library packages named here get no generated R class in step 5.
   */
  static Set<String> skipRPackages = new HashSet<>();
  /**
   * Each package named here gets a copy of the app's R.java, with only its package line changed.
   */
  static List<String> appRPackages = new ArrayList<>();

  public static void main(String[] args) throws Exception {
    // Every option consumes the following argument. --res, --assets, --skip-r-package and
    // --app-r-package accumulate, and the others keep the last value given. If an option is the
    // last argument, v is null, and a path or number option then fails when parsed.
    for (int i = 0; i < args.length; i++) {
      String a = args[i], v = i + 1 < args.length ? args[i + 1] : null;
      switch (a) {
        case "--aars": aarList = v; i++; break;
        case "--out": out = Paths.get(v).toAbsolutePath(); i++; break;
        case "--gen": gen = Paths.get(v).toAbsolutePath(); i++; break;
        case "--classes": classesDir = Paths.get(v).toAbsolutePath(); i++; break;
        case "--manifest": manifest = Paths.get(v).toAbsolutePath(); i++; break;
        case "--res": appRes.add(Paths.get(v).toAbsolutePath()); i++; break;
        case "--assets": appAssets.add(Paths.get(v).toAbsolutePath()); i++; break;
        case "--package": appPackage = v; i++; break;
        case "--framework": framework = Paths.get(v).toAbsolutePath(); i++; break;
        case "--aapt": aaptExe = v; i++; break;
        case "--min-sdk": minSdk = Integer.parseInt(v); i++; break;
        case "--target-sdk": targetSdk = Integer.parseInt(v); i++; break;
        case "--test-config": testCfg = Paths.get(v).toAbsolutePath(); i++; break;
        case "--skip-r-package": skipRPackages.add(v); i++; break;
        case "--app-r-package": appRPackages.add(v); i++; break;
        default: throw new IllegalArgumentException("unknown option " + a);
      }
    }
    long t0 = System.nanoTime();
    Files.createDirectories(out);
    List<Path> aarFiles = new ArrayList<>();
    if (aarList != null) {
      // --aars may name a file that holds the path list, or be the list itself. An existing file
      // wins. The list is split on the platform path separator, so on Unix "a.aar:b.aar" gives two
      // paths, and blank pieces such as the one after a trailing separator are skipped.
      String s = Files.exists(Paths.get(aarList)) ? Files.readString(Paths.get(aarList)).trim() : aarList;
      for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) aarFiles.add(Paths.get(p.trim()));
    }
    // 1. extract
    List<Aar> aars = new ArrayList<>();
    // The list order is kept here and becomes the order of the AARs' -S directories in the aapt
    // command, and so their priority.
    for (Path f : aarFiles) aars.add(extract(f));
    long t1 = System.nanoTime();
    int nClasses = 0;
    // nClasses counts AARs whose jars were unpacked on this run, not class files.
    if (classesDir != null) for (Aar a : aars) nClasses += extractClasses(a);
    long t2 = System.nanoTime();
    log("extracted %d AARs (%.1fs), classes of %d AARs updated (%.1fs)", aars.size(), s(t1 - t0), nClasses, s(t2 - t1));
    // 2. filter
    Set<String> fwPublic = frameworkResources();
    Set<String> standIns = new TreeSet<>();
    Map<String, String> macros = new HashMap<>();
    // Macros of all AARs share one map, so a macro used in one AAR may be defined in another. When
    // two AARs define the same name, the one later in the list wins.
    for (Aar a : aars) macros.putAll(macros(a));
    int changed = 0;
    for (Aar a : aars) if (a.res != null) changed += filterRes(a, fwPublic, standIns, macros);
    // This runs after filterRes, on the already filtered text, and also counts the app's own
    // styles as existing parents.
    int fixedStyles = fixImplicitParents(aars);
    Path compatRes = out.resolve("res-compat");
    // The compat file is written even when standIns is empty, but it is only passed to aapt when
    // it has entries.
    writeCompatAttrs(compatRes, standIns);
    long t3 = System.nanoTime();
    log("filtered res: %d files changed, %d macros, %d styles given parent=\"\", %d stand-ins for API 30+ framework resources in %s (%.1fs)", changed, macros.size(), fixedStyles, standIns.size(), compatRes.resolve("res/values/compat29.xml"), s(t3 - t2));
    // 3. manifest
    Document app = parse(manifest);
    // --package takes precedence over the manifest's package attribute. The resulting name is used
    // for R.java, --custom-package, ${applicationId} and the test config.
    if (appPackage == null) appPackage = app.getDocumentElement().getAttribute("package");
    Path merged = out.resolve("AndroidManifest.xml");
    mergeManifests(app, aars, merged);
    long t4 = System.nanoTime();
    log("merged manifest -> %s (%.1fs)", merged, s(t4 - t3));
    // 4. aapt
    Path apk = out.resolve("resources.ap_");
    Path appGen = gen;
    Files.createDirectories(appGen);
    List<String> cmd = new ArrayList<>(List.of(aaptExe, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", merged.toString(), "-I", framework.toString(),
        "-F", apk.toString(), "-J", appGen.toString(), "--output-text-symbols", out.toString(),
        "--min-sdk-version", "" + minSdk, "--target-sdk-version", "" + targetSdk, "--custom-package", appPackage));
    for (Path r : appRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (!standIns.isEmpty()) { cmd.add("-S"); cmd.add(compatRes.resolve("res").toString()); }
    for (Aar a : aars) if (a.res != null) { cmd.add("-S"); cmd.add(a.res.toString()); }
    List<Path> assets = new ArrayList<>(appAssets);
    for (Aar a : aars) if (Files.isDirectory(a.dir.resolve("assets"))) assets.add(a.dir.resolve("assets"));
    for (Path as : assets) { cmd.add("-A"); cmd.add(as.toString()); }
    // The command is joined with plain spaces and no quoting, so it can be rerun by hand as long
    // as no path contains a space.
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // stderr is merged into stdout, and the whole output is read before waitFor, so aapt cannot
    // block on a full pipe.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(out.resolve("aapt-output.txt"), aaptOut);
    long t5 = System.nanoTime();
    if (rc != 0) {
      // Only the first 60 lines go to the console; the full text is already in aapt-output.txt.
      System.err.println(aaptOut.lines().limit(60).collect(Collectors.joining("\n")));
      throw new RuntimeException("aapt failed (exit " + rc + "), full output in " + out.resolve("aapt-output.txt"));
    }
    log("aapt: %d res dirs -> %s (%.1fs)", cmd.stream().filter("-S"::equals).count(), apk, s(t5 - t4));
    // 5. the app's R under the other packages its code imports, then the library R classes
    String appR = Files.readString(appGen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    for (String pk : appRPackages) {
      Path f = appGen.resolve(pk.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      // Pattern.quote makes the dots in the package literal. For example, with appPackage
      // com.example.app and pk com.example.legacy, the first "package com.example.app;" becomes
      // "package com.example.legacy;".
      Files.writeString(f, appR.replaceFirst("package " + Pattern.quote(appPackage) + ";", "package " + pk + ";"));
    }
    // The keys are "type name" and the values are the final ids from aapt, e.g. "color primary" ->
    // "0x7f040001".
    Map<String, String> values = readRTxt(out.resolve("R.txt"));
    Map<String, Map<String, String[]>> byPackage = new TreeMap<>();
    for (Aar a : aars) {
      // AARs that share a package share one symbol map, so their R.txt symbols are merged into one
      // R class.
      if (a.pkg == null || a.pkg.equals(appPackage) || skipRPackages.contains(a.pkg)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      Map<String, String[]> syms = byPackage.computeIfAbsent(a.pkg, k -> new TreeMap<>());
      if (!Files.exists(rtxt)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        // Only the Java type, resource type and name are kept; the library's own ids are replaced
        // later by the final values. "int[] styleable Foo { 0x1, 0x2 }" splits into four fields,
        // because the limit keeps the braces in f[3].
        String[] f = line.trim().split("\\s+", 4);
        if (f.length < 3) continue;
        syms.put(f[1] + " " + f[2], new String[] {f[0], f[1], f[2]});
      }
    }
    int missing = 0, nPk = 0;
    for (var e : byPackage.entrySet()) {
      // A package with no symbols gets no R.java.
      if (e.getValue().isEmpty()) continue;
      missing += writeR(e.getKey(), e.getValue(), values);
      nPk++;
    }
    long t6 = System.nanoTime();
    // r-missing.txt is rewritten on every run, even when no symbols are missing.
    Files.write(out.resolve("r-missing.txt"), missingLog);
    log("library R classes: %d packages, %d symbols of libraries' R.txt absent from the final table (set to 0, listed in %s) (%.1fs)",
        nPk, missing, out.resolve("r-missing.txt"), s(t6 - t5));
    // 6. test_config.properties
    if (testCfg != null) {
      // This is the classpath resource path that the properties file must sit at, below the
      // --test-config root.
      Path cfg = testCfg.resolve("com/android/tools/test_config.properties");
      Files.createDirectories(cfg.getParent());
      Files.writeString(cfg, "android_merged_manifest=" + merged + "\nandroid_resource_apk=" + apk
          + "\nandroid_custom_package=" + appPackage + "\n");
    }
    log("total %.1fs", s(System.nanoTime() - t0));
  }

  static double s(long ns) { return ns / 1e9; }
  static void log(String f, Object... a) { System.out.println("[android-res] " + String.format(f, a)); }

  /**
   * res is set only when the extracted res/ has at least one entry, and later steps skip AARs
   * whose res is null. pkg comes from the AAR manifest and stays null if that has no package
   * attribute.
   */
  static class Aar { Path file, dir, res; String name, pkg; }

  static Aar extract(Path f) throws IOException {
    Aar a = new Aar();
    a.file = f;
    String fn = f.getFileName().toString().replaceAll("\\.aar$", "");
    // The hex hash of the absolute path tells apart two AARs with the same file name in different
    // directories. For example, core-1.0.aar becomes core-1.0-<hash>.
    a.name = fn + "-" + Integer.toHexString(f.toAbsolutePath().toString().hashCode());
    a.dir = out.resolve("aars").resolve(a.name);
    Path stamp = a.dir.resolve(".stamp");
    // The stamp holds the path, size and modification time. Any change wipes the directory and
    // extracts it again, which also removes the .macros and .filtered caches kept inside it.
    String st = f.toAbsolutePath() + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis();
    if (!Files.exists(stamp) || !Files.readString(stamp).equals(st)) {
      deleteTree(a.dir);
      unzip(f, a.dir, null);
      Files.writeString(stamp, st);
    }
    Path res = a.dir.resolve("res");
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { if (s.findAny().isPresent()) a.res = res; }
    Path mf = a.dir.resolve("AndroidManifest.xml");
    if (Files.exists(mf)) {
      // The package is taken from the first package="..." found in the raw manifest text, without
      // parsing the XML.
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(mf));
      if (m.find()) a.pkg = m.group(1);
    }
    return a;
  }

  /**
   * The per-AAR stamp under classesDir is a copy of the extraction stamp, so re-extracting an AAR
   * also causes its jars to be unpacked again. The method returns 1 when it unpacked and 0 when
   * the stamp matched.
   */
  static int extractClasses(Aar a) throws IOException {
    Path stamp = classesDir.resolve(".aar-stamps").resolve(a.name);
    String st = Files.readString(a.dir.resolve(".stamp"));
    if (Files.exists(stamp) && Files.readString(stamp).equals(st)) return 0;
    List<Path> jars = new ArrayList<>();
    if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
    Path libs = a.dir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
      // The libs jars are sorted so the order is the same on every run. A later jar's class
      // overwrites an earlier one with the same name.
      s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
    }
    for (Path j : jars)
      unzip(j, classesDir, n -> !(n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")));
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, st);
    return 1;
  }

  interface NameFilter { boolean accept(String n); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String n = e.getName();
        if (filter != null && !filter.accept(n)) continue;
        // An entry whose normalized path leaves dest, such as ../x, stops the whole unzip.
        Path t = dest.resolve(n).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad zip entry " + n);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Appending happens only when a filter is given, that is, while unpacking jars into
        // classes, and only when the existing file does not already contain the new text. For
        // example, "a.Impl\n" plus "b.Impl\n" gives "a.Impl\nb.Impl\n".
        if (n.startsWith("META-INF/services/") && filter != null && Files.exists(t)) {
          // several libraries may register services under the same name: append, don't replace
          String have = Files.readString(t), add = new String(zin.readAllBytes(), StandardCharsets.UTF_8);
          if (!have.contains(add.trim())) Files.writeString(t, have + (have.endsWith("\n") ? "" : "\n") + add);
          continue;
        }
        Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // In reverse order a path sorts after its parent, so files and subdirectories are deleted
      // before the directories that hold them.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  /** Public resources of the framework apk, as "type/name" (attributes as "attr/name"). */
  static Set<String> frameworkResources() throws Exception {
    Path cache = out.resolve("framework-public.txt");
    // The cache key is a version tag, the framework path and its size. A different apk with the
    // same path and size would reuse the old list.
    String key = "v2 " + framework + " " + Files.size(framework);
    if (Files.exists(cache)) {
      List<String> l = Files.readAllLines(cache);
      if (!l.isEmpty() && l.get(0).equals(key)) return new HashSet<>(l.subList(1, l.size()));
    }
    Process p = new ProcessBuilder(aaptExe, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> res = new TreeSet<>();
    // A matching line reads like "spec resource 0x... android:attr/name: flags=0x40000000". Only
    // lowercase type names are captured.
    Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+): flags=0x([0-9a-f]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = pat.matcher(line);
        // SPEC_PUBLIC = 0x40000000; other bits are configuration-change flags
        if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) res.add(m.group(1) + "/" + m.group(2));
      }
    }
    // The exit code is not checked here; the size check below is the only test that the dump
    // worked.
    p.waitFor();
    if (res.size() < 1000) throw new RuntimeException("could not read the resources of " + framework);
    List<String> l = new ArrayList<>(); l.add(key); l.addAll(res);
    Files.write(cache, l);
    return res;
  }

  static final Pattern ANDROID_REF = Pattern.compile("android:(?:attr/)?([A-Za-z_][A-Za-z0-9_]*)");
  /**
   * The non-greedy, DOTALL body lets a macro span several lines while ending at its own </macro>.
   * The pattern only matches when name is the first attribute.
   */
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([A-Za-z0-9_.]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * The two alternatives cover both orders of name and format in the tag.
   */
  static final Pattern ATTR_WITH_FORMAT = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*format=|<attr\\s[^>]*format=[^>]*name=\"android:");

  /** aapt2-only <macro> definitions of an AAR (material 1.12 has 375), cached in .macros beside it. */
  static Map<String, String> macros(Aar a) throws IOException {
    // The cache must be read before filterRes strips the <macro> elements from the files; on later
    // runs the cache is the only place the definitions are still found. It is rebuilt only when
    // extraction wipes the directory.
    Path cache = a.dir.resolve(".macros");
    Map<String, String> m = new LinkedHashMap<>();
    if (Files.exists(cache)) {
      // Each cache line is "name<TAB>value", and lines without a tab after the first character are
      // ignored.
      for (String l : Files.readAllLines(cache)) { int t = l.indexOf('\t'); if (t > 0) m.put(l.substring(0, t), l.substring(t + 1)); }
      return m;
    }
    if (a.res != null) {
      List<Path> vals;
      try (Stream<Path> s = Files.walk(a.res)) {
        vals = s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))
            .collect(Collectors.toList());
      }
      for (Path v : vals) {
        Matcher mm = MACRO_DEF.matcher(Files.readString(v));
        while (mm.find()) m.put(mm.group(1), mm.group(2).trim());
      }
    }
    List<String> l = new ArrayList<>();
    m.forEach((k, v) -> l.add(k + "\t" + v));
    Files.write(cache, l);
    return m;
  }

  static String expandMacros(String text, Map<String, String> macros) {
    // Up to ten rounds handle macros whose value is itself a macro reference. For example,
    // "@macro/a" -> "@macro/b" -> b's value takes two rounds. References left after ten rounds
    // stay in the text.
    for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(text);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // A reference to an undefined macro stops the whole run.
        if (v == null) throw new RuntimeException("undefined macro " + m.group(1));
        // quoteReplacement keeps $ and \ in macro values literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      text = sb.toString();
    }
    return text;
  }

  /**
   * Makes an AAR's res/ acceptable to aapt v1 linking against API 29; returns the number of files changed.
   * - @macro/X references are replaced by the macro's value and <macro> elements dropped (aapt2-only);
   * - <id name="x"/> becomes <item type="id" name="x"/> (aapt v1 knows only the latter);
   * - android: attributes unknown at API 29 are removed from elements, <item name="android:X"> dropped,
   *   and <attr name="android:X"/> inside <declare-styleable> renamed to android_X_compat29;
   * - format= on <attr name="android:X"> in a styleable is removed (aapt v1: "already defined").
   */
  static int filterRes(Aar a, Set<String> fw, Set<String> compat, Map<String, String> macros) throws Exception {
    Path stamp = a.dir.resolve(".filtered");
    if (Files.exists(stamp)) {
      for (String c : Files.readAllLines(stamp)) if (!c.isBlank()) compat.add(c);
      return 0;
    }
    int n = 0;
    Set<String> myCompat = new TreeSet<>();
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(a.res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path x : xmls) {
      String text = Files.readString(x);
      // Values files are recognised by a parent directory starting with "values", such as values
      // or values-v21.
      boolean isValues = x.getParent().getFileName().toString().startsWith("values");
      boolean changedText = false;
      if (text.contains("@macro/")) { text = expandMacros(text, macros); changedText = true; }
      if (isValues && text.contains("<macro")) { text = MACRO_DEF.matcher(text).replaceAll(""); changedText = true; }
      // For example, <dimen name="x">30%</dimen> becomes <item name="x" type="dimen">30%</item>.
      // "%p" fractions match too.
      if (isValues && FRACTION_DIMEN.matcher(text).find()) {
        // aapt v1 takes a fraction as dimen only in <item type="dimen">
        text = FRACTION_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>"); changedText = true;
      }
      // For example, <dimen name="ratio">0.5</dimen> becomes <item name="ratio" type="dimen"
      // format="float">0.5</item>. A value with a unit such as 4dp does not match.
      if (isValues && PLAIN_NUMBER_DIMEN.matcher(text).find()) {
        // a unitless number as dimen: aapt v1 takes it only as a float item
        text = PLAIN_NUMBER_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>"); changedText = true;
      }
      // For example, <id name="x"/> becomes <item type="id" name="x"/>, and the self-closing form
      // is kept.
      if (isValues && text.contains("<id ")) { text = text.replaceAll("<id\\s+name=", "<item type=\"id\" name="); changedText = true; }
      // This applies only outside values directories.
      if (!isValues && text.contains("\"@id/")) { text = text.replace("\"@id/", "\"@+id/"); changedText = true; }
      if (unknownRef(text, fw)) { text = replaceUnknownRefs(text, fw, myCompat); changedText = true; }
      // The text is written back before the DOM pass because parse reads the file from disk.
      if (changedText) Files.writeString(x, text);
      // Cheap regex scans decide whether a DOM parse is needed. A parse happens when a values file
      // has a format= on an android: attr, when any android:X names a non-public attribute, or
      // when any framework reference is unknown.
      boolean domPass = isValues && ATTR_WITH_FORMAT.matcher(text).find();
      Matcher m = ANDROID_REF.matcher(text);
      while (!domPass && m.find()) if (!m.group(1).equals("attr") && !fw.contains("attr/" + m.group(1))) domPass = true;
      Matcher rm = FW_REF.matcher(text);
      while (!domPass && rm.find()) if (!fw.contains(rm.group(1) + "/" + rm.group(2))) domPass = true;
      if (domPass) {
        Document d = parse(x);
        // The DOM is serialised back only when filterElement changed something, and the file is
        // then counted as changed.
        if (filterElement(d.getDocumentElement(), fw, isValues, myCompat)) { write(d, x); changedText = true; }
      }
      if (changedText) n++;
    }
    compat.addAll(myCompat);
    // The stamp is written only after every file of this AAR has been processed.
    Files.write(stamp, myCompat);
    return n;
  }

  /**
   * filterElement walks the subtree recursively and returns true if anything in it changed.
   */
  static boolean filterElement(Element e, Set<String> fw, boolean values, Set<String> compat) {
    boolean ch = false;
    NamedNodeMap at = e.getAttributes();
    // The loop goes backwards because removing an attribute shifts the indices of the ones after
    // it in the NamedNodeMap.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      // Android-namespace attributes that are not public at API 29 are dropped. So is any
      // attribute whose value still refers to an unknown framework resource.
      if (ANDROID_NS.equals(x.getNamespaceURI()) && !fw.contains("attr/" + x.getLocalName())) { e.removeAttributeNode(x); ch = true; }
      else if (unknownRef(x.getValue(), fw)) { e.removeAttributeNode(x); ch = true; }
    }
    // The element children are collected first, so removeChild during the loop cannot break the
    // sibling walk.
    List<Element> kids = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) kids.add((Element) c);
    for (Element k : kids) {
      String name = k.getAttribute("name");
      if (values && name.startsWith("android:")) {
        String an = name.substring(8);
        boolean inStyleable = k.getTagName().equals("attr") && e.getTagName().equals("declare-styleable");
        if (!fw.contains("attr/" + an)) {
          if (inStyleable) {
            k.setAttribute("name", "android_" + an + COMPAT_SUFFIX);
            k.removeAttribute("format");
            compat.add("attr/android_" + an + COMPAT_SUFFIX);
          } else {
            e.removeChild(k);
          }
          ch = true;
          continue;
        }
        // A known framework attr inside a styleable keeps its name but loses format=.
        if (inStyleable && k.hasAttribute("format")) { k.removeAttribute("format"); ch = true; }
      }
      // a value that refers to a framework resource newer than API 29, e.g. @android:color/system_neutral1_600
      if (values && children(k).isEmpty() && unknownRef(k.getTextContent(), fw)) { e.removeChild(k); ch = true; continue; }
      // Children that were kept are filtered recursively with the same rules.
      ch |= filterElement(k, fw, values, compat);
    }
    return ch;
  }

  static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:([a-z]+)/([A-Za-z0-9_.]+)");

  /**
   * The method returns true at the first typed or short-form framework reference that is not
   * public at API 29.
   */
  static boolean unknownRef(String v, Set<String> fw) {
    Matcher m = FW_REF.matcher(v);
    while (m.find()) if (!fw.contains(m.group(1) + "/" + m.group(2))) return true;
    m = FW_ATTR_SHORT.matcher(v);
    while (m.find()) if (!fw.contains("attr/" + m.group(1))) return true;
    return false;
  }

  /**
   * This matches the untyped ?android:name form. The lookahead makes the match cover the whole
   * name and skips typed forms, which FW_REF handles.
   */
  static final Pattern FW_ATTR_SHORT = Pattern.compile("\\?\\*?android:([A-Za-z0-9_]+)(?![/A-Za-z0-9_])");

  /** @android:color/system_neutral1_600 -> @color/android_system_neutral1_600_compat29 (a stand-in, see writeCompat). */
  static String replaceUnknownRefs(String text, Set<String> fw, Set<String> compat) {
    // FW_REF runs first, then the short form on its output. Rewritten references no longer contain
    // "android:", so neither pass matches them again.
    for (Pattern p : List.of(FW_REF, FW_ATTR_SHORT)) {
      Matcher m = p.matcher(text);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        // The prefix keeps "@" or "?", while the "*" and "android:" are dropped. For example,
        // ?android:foo becomes ?attr/android_foo_compat29, and dots in names become underscores.
        String type = p == FW_REF ? m.group(1) : "attr", name = p == FW_REF ? m.group(2) : m.group(1);
        String prefix = m.group().substring(0, 1);
        // Known references are appended unchanged; they are quoted so any $ is taken literally.
        if (fw.contains(type + "/" + name)) { m.appendReplacement(sb, Matcher.quoteReplacement(m.group())); continue; }
        String local = "android_" + name.replace('.', '_') + COMPAT_SUFFIX;
        compat.add(type + "/" + local);
        m.appendReplacement(sb, Matcher.quoteReplacement(prefix + type + "/" + local));
      }
      m.appendTail(sb);
      text = sb.toString();
    }
    return text;
  }

  static final Pattern PLAIN_NUMBER_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>");
  /**
   * This accepts a number followed by % or %p, such as 30% or -5%p.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * This matches only opening <style ...> tags, including self-closing ones, not whole elements.
   */
  static final Pattern STYLE_TAG = Pattern.compile("<style\\b[^>]*>");
  static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");

  /**
   * aapt2 ignores a missing implicit parent (style "A.B" without parent= when no style "A" exists);
   * aapt v1 fails ("Error retrieving parent"), e.g. core's TextAppearance.Compat.Notification.
   * Such styles get parent="".
   */
  static int fixImplicitParents(List<Aar> aars) throws IOException {
    // vals holds the AAR values files, which may be rewritten, while all also includes the app's
    // values files, which are read only for their style names.
    List<Path> vals = new ArrayList<>();
    for (Aar a : aars) if (a.res != null) try (Stream<Path> s = Files.walk(a.res)) {
      s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).forEach(vals::add);
    }
    List<Path> all = new ArrayList<>(vals);
    for (Path r : appRes) try (Stream<Path> s = Files.walk(r)) {
      s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).forEach(all::add);
    }
    Set<String> styles = new HashSet<>();
    Map<Path, String> texts = new HashMap<>();
    for (Path v : all) {
      String t = Files.readString(v);
      // Files without "<style" are not stored in texts, so the rewrite loop skips them.
      if (!t.contains("<style")) continue;
      texts.put(v, t);
      Matcher m = STYLE_TAG.matcher(t);
      // Every style name counts as existing, whether or not the style has parent=.
      while (m.find()) { Matcher nm = NAME_ATTR.matcher(m.group()); if (nm.find()) styles.add(nm.group(1)); }
    }
    int n = 0;
    for (Path v : vals) {
      String t = texts.get(v);
      if (t == null) continue;
      Matcher m = STYLE_TAG.matcher(t);
      StringBuffer sb = new StringBuffer();
      boolean ch = false;
      while (m.find()) {
        String tag = m.group();
        Matcher nm = NAME_ATTR.matcher(tag);
        String rep = tag;
        // Only tags without parent= are checked, and only the immediate implicit parent. For
        // "TextAppearance.Compat.Notification", "TextAppearance.Compat" is looked up, and if it is
        // absent the tag becomes <style parent="" name=...>. substring(6) drops "<style".
        if (!tag.contains("parent=") && nm.find()) {
          String name = nm.group(1);
          int dot = name.lastIndexOf('.');
          // dot > 0 leaves names with no dot, or only a leading dot, untouched. Rewritten tags now
          // contain parent=, so running this again on the same files changes nothing.
          if (dot > 0 && !styles.contains(name.substring(0, dot))) { rep = "<style parent=\"\"" + tag.substring(6); ch = true; n++; }
        }
        m.appendReplacement(sb, Matcher.quoteReplacement(rep));
      }
      m.appendTail(sb);
      if (ch) Files.writeString(v, sb.toString());
    }
    return n;
  }

  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");

  /** Stand-ins for what API 29's framework lacks; their values only matter if something reads them. */
  static void writeCompatAttrs(Path dir, Set<String> compat) throws IOException {
    // The file goes under dir/res/values, and main passes dir/res to aapt as the -S directory.
    Path f = dir.resolve("res/values/compat29.xml");
    Files.createDirectories(f.getParent());
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // main passes a TreeSet, so entries come out sorted and the file text stays the same for the
    // same set.
    for (String c : compat) {
      String type = c.substring(0, c.indexOf('/')), name = c.substring(c.indexOf('/') + 1);
      switch (type) {
        case "attr": sb.append("  <attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
        case "color": sb.append("  <color name=\"" + name + "\">#FF808080</color>\n"); break;
        case "dimen": sb.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
        case "string": sb.append("  <string name=\"" + name + "\"></string>\n"); break;
        case "integer": sb.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
        case "bool": sb.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
        case "fraction": sb.append("  <fraction name=\"" + name + "\">0%</fraction>\n"); break;
        case "drawable": sb.append("  <drawable name=\"" + name + "\">#00000000</drawable>\n"); break;
        case "style": sb.append("  <style name=\"" + name + "\" parent=\"\"/>\n"); break;
        default: throw new RuntimeException("no stand-in for a framework resource of type " + type + ": " + name);
      }
    }
    sb.append("</resources>\n");
    // The file is rewritten only when its content differs, so its modification time stays put
    // otherwise.
    if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed: filterElement and the manifest merge compare namespace URIs
    // and read attributes with getAttributeNS.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static void write(Document d, Path p) throws Exception {
    // This is an identity transform with default output properties apart from the encoding.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(os)); }
  }

  // ---- manifest merging (small: enough for Robolectric) ----
  static void mergeManifests(Document app, List<Aar> aars, Path outFile) throws Exception {
    Element root = app.getDocumentElement();
    Element appEl = firstChild(root, "application");
    // An application element is created when the app manifest lacks one, so library components
    // have a parent.
    if (appEl == null) { appEl = app.createElement("application"); root.appendChild(appEl); }
    for (Aar a : aars) {
      Path mf = a.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      Element lroot = parse(mf).getDocumentElement();
      // Only application children, permission and feature tags, and queries are taken from a
      // library manifest; other top-level tags are ignored.
      for (Element c : children(lroot)) {
        String tag = c.getTagName();
        if (tag.equals("application")) {
          for (Element ac : children(c)) mergeInto(app, appEl, ac);
        } else if (tag.equals("uses-permission") || tag.equals("uses-permission-sdk-23") || tag.equals("permission")
            || tag.equals("uses-feature")) {
          mergeInto(app, root, c);
        } else if (tag.equals("queries")) {
          Element q = firstChild(root, "queries");
          // A new queries element goes before application. Library query entries are appended
          // without any check for duplicates.
          if (q == null) { q = app.createElement("queries"); root.insertBefore(q, appEl); }
          for (Element qc : children(c)) q.appendChild(app.importNode(qc, true));
        }
      }
    }
    replacePlaceholders(root);
    stripTools(root);
    write(app, outFile);
  }

  /**
   * A match is the first sibling with the same tag and android:name. getAttributeNS gives "" when
   * the attribute is absent, so a nameless library element such as an intent-filter merges into
   * the first nameless element with the same tag.
   */
  static void mergeInto(Document doc, Element parent, Element lib) {
    String name = lib.getAttributeNS(ANDROID_NS, "name");
    Element existing = null;
    for (Element c : children(parent))
      if (c.getTagName().equals(lib.getTagName()) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) { existing = c; break; }
    String node = lib.getAttributeNS(TOOLS_NS, "node");
    // A library element with tools:node="remove" deletes its match and is not merged itself.
    if (node.equals("remove")) { if (existing != null) parent.removeChild(existing); return; }
    if (existing == null) {
      Node imp = doc.importNode(lib, true);
      // Permission and uses-* elements go before application; when parent has no application
      // child, insertBefore with null appends at the end.
      if (lib.getTagName().startsWith("uses-") || lib.getTagName().equals("permission")) {
        Element appEl = firstChild(parent, "application");
        parent.insertBefore(imp, appEl);
      } else parent.appendChild(imp);
      return;
    }
    // A match the app has marked for removal is left as is, and stripTools drops it later.
    if (existing.getAttributeNS(TOOLS_NS, "node").equals("remove")) return;
    NamedNodeMap at = lib.getAttributes();
    // The app's attributes win: a library's namespaced attribute is copied only when the existing
    // element lacks it.
    for (int i = 0; i < at.getLength(); i++) {
      Attr x = (Attr) at.item(i);
      if (x.getNamespaceURI() != null && !existing.hasAttributeNS(x.getNamespaceURI(), x.getLocalName()))
        existing.setAttributeNodeNS((Attr) doc.importNode(x, true));
    }
    // Children of a matched element are merged recursively by the same rules.
    for (Element k : children(lib)) mergeInto(doc, existing, k);
  }

  static void replacePlaceholders(Element e) {
    NamedNodeMap at = e.getAttributes();
    for (int i = 0; i < at.getLength(); i++) {
      Attr x = (Attr) at.item(i);
      // The app package is used in place of ${applicationId}, e.g. "${applicationId}.provider"
      // becomes "com.example.app.provider".
      if (x.getValue().contains("${applicationId}")) x.setValue(x.getValue().replace("${applicationId}", appPackage));
    }
    for (Element c : children(e)) replacePlaceholders(c);
  }

  static void stripTools(Element e) {
    NamedNodeMap at = e.getAttributes();
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      // tools: attributes are removed after the merge has read them.
      if (TOOLS_NS.equals(x.getNamespaceURI())) e.removeAttributeNode(x);
    }
    for (Element c : children(e)) {
      // The child's tools:node is checked before its own tools attributes are stripped; a removed
      // child's subtree is dropped whole.
      if (c.getAttributeNS(TOOLS_NS, "node").equals("remove")) { e.removeChild(c); continue; }
      stripTools(c);
    }
  }

  static Element firstChild(Element e, String tag) {
    for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
    return null;
  }

  /**
   * The method returns a snapshot list, so callers may remove or append children while they
   * iterate.
   */
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  // ---- R classes ----
  static Map<String, String> readRTxt(Path p) throws IOException {
    Map<String, String> m = new HashMap<>();
    for (String line : Files.readAllLines(p)) {
      String[] f = line.trim().split("\\s+", 4);
      // Only four-field lines count. "int[] styleable Foo { 0x1, 0x2 }" maps the key "styleable
      // Foo" to "{ 0x1, 0x2 }".
      if (f.length == 4) m.put(f[1] + " " + f[2], f[3]);
    }
    return m;
  }

  /**
   * This log is shared by all writeR calls in one run and written to r-missing.txt by main.
   */
  static List<String> missingLog = new ArrayList<>();

  static int writeR(String pkg, Map<String, String[]> syms, Map<String, String> values) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String[] s : syms.values()) {
      String javaType = s[0], type = s[1], name = s[2];
      String v = values.get(type + " " + name);
      // A styleable index for an attr that filterElement renamed exists in the final table only
      // under the suffixed name. So "Foo_android_lStar" is looked up as
      // "Foo_android_lStar_compat29".
      if (v == null && type.equals("styleable")) {
        int i = name.indexOf("_android_");
        if (i > 0) v = values.get(type + " " + name + COMPAT_SUFFIX);
      }
      if (v == null) {
        missing++;
        missingLog.add(pkg + ".R." + type + "." + name);
        // A symbol still missing becomes 0, or an empty array for int[], so the library code still
        // compiles.
        v = javaType.equals("int[]") ? "{ }" : "0";
      }
      // The outer braces are stripped and added back to give one form. For example, "{ 0x1, 0x2 }"
      // stays "{ 0x1, 0x2 }", and "{ }" becomes "{  }".
      if (javaType.equals("int[]")) v = "{ " + v.replaceAll("^\\{\\s*|\\s*\\}$", "") + " }";
      // Fields are grouped into one nested class per resource type; the TreeMaps order both the
      // classes and the fields by name.
      byType.computeIfAbsent(type, k -> new ArrayList<>())
          .add("    public static final " + javaType + " " + name + " = " + v + ";\n");
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java */\npackage " + pkg
        + ";\n\npublic final class R {\n  private R() {}\n");
    for (var e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String l : e.getValue()) sb.append(l);
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    // The file is rewritten only when its text differs, so an unchanged R.java keeps its
    // modification time.
    if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
    return missing;
  }
}
