# Unpacks the AARs that Maven copied to target/aars and makes R and the resources APK with aapt.
set -e
cd target
rm -rf aar-res && mkdir -p aar-res classes test-classes generated-sources/r
res=() pkgs=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  case $name in androidx.test*) dest=test-classes ;; *) dest=classes ;; esac
  unzip -qo "$aar" classes.jar -d aar-res/$name 2>/dev/null && unzip -qo aar-res/$name/classes.jar -d $dest -x 'META-INF/*' 2>/dev/null
  if unzip -qo "$aar" 'res/*' AndroidManifest.xml -d aar-res/$name 2>/dev/null; then
    res+=(-S aar-res/$name/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar-res/$name/AndroidManifest.xml))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  ${extra:+--extra-packages $extra} -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F shfloatmenu.ap_
