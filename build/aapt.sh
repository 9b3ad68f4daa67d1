#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs copied to target/aar, puts their classes on the
# class path (target/classes), links the resources with Debian's aapt into R classes (the app's and
# each AAR's) and the resources apk, and tells Robolectric where the manifest and that apk are.
set -e
T=target; U=$T/aar-unpacked; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $U $T/generated-sources/r
mkdir -p $U $T/generated-sources/r $T/classes/com/android/tools
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  d=$U/$(basename $aar .aar)
  unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  # Material's resources do not link with aapt 1; only its classes are used.
  case $aar in */material-*) continue;; esac
  if [ -d $d/res ]; then
    # aapt 1 rejects the short <id name="x"/> tag.
    find $d/res -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F $T/resources.apk
cat > $T/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.valvofen.alphabetlogomaker
END
