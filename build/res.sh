#!/bin/bash
# Unpacks the AARs (classes into target/classes, res dirs for aapt), then one aapt run makes R for
# the app and every module package, R2 is made from R, and Robolectric's test_config points at the result.
set -e
T=target; mkdir -p $T/classes $T/aar $T/generated-sources/r $T/res
RES=(-S src/main/res); PK=(com.dordevia com.quadator com.peldalix com.qualero com.velrilio com.selnenor sugarrush.com.ixverio)
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n
  if [ ! -d $d ]; then mkdir -p $d; unzip -qo $a -d $d; fi
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x "META-INF/*" >/dev/null 2>&1
  [ -d $d/res ] && [ "$(ls -A $d/res)" ] && RES+=(-S $d/res)
  PK+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
# Robolectric's own AARs (androidx.test) go to the test classes only
mkdir -p $T/test-classes
for a in $T/test-aars/*.aar; do unzip -p $a classes.jar > $T/aar/test.jar; unzip -qo $T/aar/test.jar -d $T/test-classes -x "META-INF/*" >/dev/null 2>&1; done
EXTRA=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/res/resources.ap_
for p in com.dordevia com.quadator com.selnenor sugarrush.com.ixverio; do
  d=$T/generated-sources/r/${p//.//}
  sed 's/public final class R /public final class R2 /' $d/R.java > $d/R2.java
done
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/res/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelnono
P
