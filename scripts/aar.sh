#!/bin/bash
# unpacks AAR classes, compiles resources with aapt
set -e
T=target; AAR=$T/aar
mkdir -p $T/classes $T/res-libs $T/generated-sources/r
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $AAR/$n ] || { mkdir -p $AAR/$n; unzip -qo $f -d $AAR/$n; }; done
PK=""; S=""
for d in $AAR/*/; do
  n=$(basename $d)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
  case $n in support-compat*) continue;; esac
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | sed 's/package="//;s/"//')
  [ -n "$p" ] && PK="$PK:$p"
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    rm -rf $T/res-libs/$n; cp -r $d/res $T/res-libs/$n
    [ -f $T/res-libs/$n/values/values.xml ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $T/res-libs/$n/values/values.xml
    S="$S -S $T/res-libs/$n"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages com.zalravio.common:com.zalravio.info:com.zalravio.user:com.zalravio.message${PK}
# R2: ButterKnife's constant copy of R, for the modules whose sources import it
for m in common info personal user message; do
  d=$T/generated-sources/r/com/zalravio/$m
  [ -f $d/R.java ] && sed -e 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zalravio.personal
P
