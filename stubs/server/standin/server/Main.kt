// Stand-in for the app's own server (the server that commands the child devices; it is not
// rebuilt). Runs the stand-in as its own process with the example state, until it is killed:
//   java -cp <test class path> [-Dstandin.keystore=... -Dstandin.port=443] standin.server.MainKt
package standin.server

fun main() {
    val state = StandInState.example()
    val server = StandInServer.start(state)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("stand-in server listening on port ${server.port}; pair codes: ${state.pairCodes}")
    Thread.currentThread().join()
}
