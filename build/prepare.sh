#!/bin/bash
# Prepares the build (Maven's generate-sources): copies src/main/java less the files that
# left-out.txt names into target/src, unpacks the AARs (classes into target/classes), and has
# Debian's aapt make R and the resource apk from src/main/res plus the AARs' res; the classes of
# the AARs that only the tests use go into target/test-classes.
set -e
cd "$(dirname "$0")/.."
T=target
# The channel (argument 1) is the application package, as an Android flavour renames it; R keeps
# the package cn.renmetix.ones.
CHANNEL=${1:-cn.renmetix.ones}
rm -rf $T/src $T/aar $T/generated-sources/r
mkdir -p $T/src $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') |
  awk 'NR == FNR { sub(/[ \t]*#.*/, ""); if ($0 != "") out[$0] = 1; next }
       { keep = !($0 in out); n = split($0, p, "/"); d = ""
         for (i = 1; i < n; i++) { d = d p[i] "/"; if (d in out) keep = 0 }
         if (keep) print }' left-out.txt - |
  (cd src/main/java && xargs -d '\n' cp --parents -t ../../../$T/src)

# SmartRefreshLayout's classes still name the support library: Jetifier rewrites them to AndroidX.
for a in $T/aars/refresh-*.aar; do
  if [ ! -f $a.jetified ]; then
    java -cp "$T/jetifier/*" build/Jetify.java $a $T/jetified.aar && mv $T/jetified.aar $a && touch $a.jetified
  fi
done

S=""; P=""
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar/$n; mkdir -p $d; (cd $d && unzip -q -o ../../../$a)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar)
  # aapt v1 can't read what these carry: API 31 attrs, <id name=>, re-declared android: formats,
  # forward @id references.
  rm -rf $d/res/values-v31
  if [ -d $d/res ]; then
    find $d/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/<declare-styleable/,/<\/declare-styleable>/s/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/' {} +
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's/="@id\//="@+id\//g' {} +
    S="$S -S $d/res"
    [ -s $d/R.txt ] && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
  fi
done
# The AARs that only the tests use (Robolectric's androidx.test): their classes alone.
for a in $T/test-aars/*.aar; do
  if [ ! -f $T/aars/$(basename $a) ]; then
    unzip -q -o -p $a classes.jar > $T/test.jar && (cd $T/test-classes && unzip -q -o ../test.jar)
  fi
done
P="$P:cn.renmetix.ones.lib:cn.renmetix.ones.uikit:cn.renmetix.ones.chart:cn.renmetix.ones.quotation"
sed "s/package=\"cn.renmetix.ones\"/package=\"$CHANNEL\"/; s/\${applicationId}/$CHANNEL/g" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml --custom-package cn.renmetix.ones -S src/main/res $S \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
# Each channel's manifest and resource apk, for the tests of one channel (ChannelRunner).
for c in cn.renmetix.ones cn.renmetix.qihuo cn.renmetix.yanlian cn.renmetix.jinyafu cn.renmetix.jinqu; do
  mkdir -p $T/channels/$c
  sed "s/package=\"cn.renmetix.ones\"/package=\"$c\"/; s/\${applicationId}/$c/g" src/main/AndroidManifest.xml > $T/channels/$c/AndroidManifest.xml
  aapt package -f --auto-add-overlay -M $T/channels/$c/AndroidManifest.xml -S src/main/res $S \
    $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
    -F $T/channels/$c/resources.ap_
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_custom_package=cn.renmetix.ones
P
