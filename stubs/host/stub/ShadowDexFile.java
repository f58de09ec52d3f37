// Host stand-in (Robolectric): ARouter lists the app dex file to find its route tables; Robolectric's DexFile
// lists nothing, so this shadow lists the classes under the classpath directories instead.
package stub;
import dalvik.system.DexFile;
import java.io.File;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
@Implements(DexFile.class)
public class ShadowDexFile {
  /**
   * The file name is ignored, whereas the real DexFile opens and reads that file.
   */
  @Implementation protected void __constructor__(String fileName) {}
  @Implementation protected Enumeration<String> entries() {
    List<String> names = new ArrayList<>();
    for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
      File root = new File(e);
      if (root.isDirectory()) collect(root, root, names);
    }
    return Collections.enumeration(names);
  }
  private static void collect(File root, File f, List<String> out) {
    File[] kids = f.listFiles(); if (kids == null) return;
    for (File k : kids) {
      if (k.isDirectory()) collect(root, k, out);
      else if (k.getName().endsWith(".class")) { String p = root.toURI().relativize(k.toURI()).getPath(); out.add(p.substring(0, p.length() - 6).replace('/', '.')); }
    }
  }
}
