#!/bin/bash
# Unpacks the AARs onto the class path and builds R and the resource apk (read by Robolectric) with Debian's aapt.
set -e
t=$PWD/target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res) pk=org.litepal
for a in $t/aars/*.aar $t/test-aars/*.aar; do
  [ -f "$a" ] || continue
  d=$t/aar/$(basename $a .aar) out=$t/classes
  [[ $a == $t/test-aars/* ]] && out=$t/test-classes
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $out; done
  [[ $out == $t/classes && -d $d/res ]] || continue
  # aapt v1 rejects three aapt2-isms in the libraries' resources
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
  find $d/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S $d/res) pk+=:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pk -J $t/generated-sources/r -F $t/resources.ap_
# aapt v1 takes no asset names outside ASCII, so the assets go into the apk as a zip update
rm -rf $t/apk && mkdir -p $t/apk && cp -r src/main/assets $t/apk/ && jar --update --no-manifest --file $t/resources.ap_ -C $t/apk assets
mkdir -p $t/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=zuobqb.shoudiy.sskh\n' \
  $PWD/src/main/AndroidManifest.xml $t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
