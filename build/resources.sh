#!/bin/bash
# Puts the classes of the AAR dependencies on the class path and links every resource with Debian's aapt into R.
set -e
cd "$(dirname "$0")/.."
T=target; G=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $G $T/classes/com/android/tools
res=(); pkgs=com.ck.driver:com.ck.driver.team:com.tool.component:com.tool.module_main:com.tool.module_order:com.tool.module_me:com.driver.source:com.ck.drivier.wallet:com.ck.drivier.setting:com.tool.shop
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename $f .aar)
  if [ ! -d $d ]; then unzip -qo $f -d $d; [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes; fi
  [ ! -d $d/res ] || res+=(-S $d/res)
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $G -F $T/resources.ap_ --extra-packages $pkgs
for p in com.ck.driver com.ck.driver.team com.tool.module_main com.tool.module_order com.driver.source com.ck.drivier.setting com.tool.module_me; do
  sed 's/class R /class R2 /; s/private R()/private R2()/' $G/${p//.//}/R.java > $G/${p//.//}/R2.java
done
# The build type's BuildConfig, as the Android build writes it (the first argument: true for a debug build).
printf 'package com.tool.component;\n\npublic final class BuildConfig {\n    public static final boolean DEBUG = %s;\n}\n' "$1" \
  > $G/com/tool/component/BuildConfig.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" \
  > $T/classes/com/android/tools/test_config.properties
