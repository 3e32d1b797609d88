/*
 * Part of the API server stand-in (see ApiStubServer): the modules that answer the app's calls,
 * one per area of ApiUrls.
 */
package apistub;

class Modules {

	static void registerAll(ApiStubServer server) {
		HomeModule.register(server);
		StationModule.register(server);
		AccountModule.register(server);
		ListModule.register(server);
	}
}
