#!/usr/bin/env bash
# Builds the game, starts the stand-in game server (stubs/GameServer.java) on the port game.jad
# names, then the game in MicroEmulator's window.
set -e
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
port=$(sed -n 's/^Game-Server: socket:\/\/127.0.0.1:\([0-9]*\)/\1/p' game.jad)
java stubs/GameServer.java stubs/world.txt "$port" &
trap 'kill $!' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
java -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main --resizableDevice 240 320 \
    --appclassloader system game.main.GameMidlet --propertiesjad game.jad
