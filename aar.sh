# Run by exec-maven-plugin from pom.xml: unpack the AARs that maven-dependency-plugin copied,
# unzip their classes into target/classes, run aapt -> target/r/**/R.java + target/res.apk.
set -e; cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d classes; done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml  # aapt v1 lacks <id name=.../>
mkdir -p r
aapt p -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -M ../src/main/AndroidManifest.xml \
 -S ../src/main/res $(printf ' -S %s' dependency/*/res) -J r -F res.apk \
 --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*/AndroidManifest.xml | tr '\n' :)
