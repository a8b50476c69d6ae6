// Lays out the sources that the build compiles: every file under the source folders given, less the
// paths on the kept-out list, mirrored into one folder that kotlinc and javac read.
// Run with the JDK's source launcher:  java tools/SourceSet.java LIST OUT SRC_DIR...
// LIST: one path a line (a file, or a folder ending in "/"), relative to the project, then its reason;
// lines starting with '#' and blank lines are skipped.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get("").toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
    List<String> kept = new ArrayList<>();
    for (String line : Files.readAllLines(Paths.get(args[0]))) {
      line = line.strip();
      if (!line.isEmpty() && !line.startsWith("#")) kept.add(line.split("\\s+", 2)[0]);
    }
    Set<String> files = new HashSet<>(kept);
    List<String> dirs = kept.stream().filter(k -> k.endsWith("/")).collect(Collectors.toList());
    Set<Path> wanted = new HashSet<>();
    int left = 0, copied = 0;
    for (int i = 2; i < args.length; i++) {
      Path root = Paths.get(args[i]).toAbsolutePath();
      List<Path> all;
      try (Stream<Path> s = Files.walk(root)) { all = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
      for (Path f : all) {
        String rel = base.relativize(f).toString().replace('\\', '/');
        if (files.contains(rel) || dirs.stream().anyMatch(rel::startsWith)) { left++; continue; }
        Path to = out.resolve(root.relativize(f));
        wanted.add(to);
        byte[] data = Files.readAllBytes(f);
        if (Files.exists(to) && Arrays.equals(data, Files.readAllBytes(to))) continue;
        Files.createDirectories(to.getParent());
        Files.write(to, data);
        copied++;
      }
    }
    if (Files.isDirectory(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
      }
    }
    System.out.printf("[sources] %d files compiled (%d changed), %d kept out by %s%n", wanted.size(), copied, left, args[0]);
  }
}
