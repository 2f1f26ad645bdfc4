#!/bin/bash
# Starts the stand-in backend (stubs/server) on STUB_PORT, runs the given command with it, then stops it.
cd "$(dirname "$0")/.."
export STUB_PORT=${STUB_PORT:-8089}
node stubs/server/server.js &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/$STUB_PORT) 2>/dev/null && break; sleep 0.2; done
"$@" -Dstub.port=$STUB_PORT
