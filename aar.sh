#!/bin/bash
# Run by Maven (generate-sources) in the project root after copy-dependencies: unzips each AAR,
# puts its classes on the compile or test class path and makes R for the app and every library
# package with Debian's aapt.
set -e
cd target
res=() pkgs=()
mkdir -p aar r
for scope in compile test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in dependency/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ $scope = compile ] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  -F gunvoices.ap_ -J r --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
