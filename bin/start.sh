#!/usr/bin/env bash
# Starts the program: MariaDB with the schema, the WeChat stand-in from stubs/ (appid, secret and
# port taken from wechat.properties), and the WAR in Tomcat 9 through Cargo on http://localhost:8080/
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/db.sh

settings=src/main/resources/wechat.properties
setting() { grep "^$1=" "$settings" | cut -d= -f2-; }
port=$(setting wechat.api | sed 's/.*://')
java stubs/wechat/WeChatStub.java "$port" "$(setting wechat.appid)" "$(setting wechat.secret)" &
stub=$!
trap 'kill $stub 2>/dev/null' EXIT

mvn -B -DskipTests package cargo:run
