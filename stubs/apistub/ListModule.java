/*
 * Part of the API server stand-in (see ApiStubServer): the lists of the user's own things and what
 * fills them: subscriptions, favourites, likes, searches, the app store, private radios and station
 * submissions. Its seed data beyond the core's is in seed-list.json.
 */
package apistub;

class ListModule {

	static void register(ApiStubServer server) {
		server.seed.load("seed-list.json");
		ListModuleData data = new ListModuleData(server);
		ListModuleRadio radio = new ListModuleRadio(data);
		radio.register(server);
		new ListModuleSubscribe(data, radio).register(server);
		new ListModuleSearch(data).register(server);
		new ListModuleStore(data).register(server);
	}

	/**
	 * For other modules' is_favo marks: has the caller (user, or guest device) this favourite? type is
	 * the app's favourite type: 1 audio, 2 album, 3 private radio, 4 comment, 5 station, 6 private
	 * radio programme, 7 special.
	 */
	static boolean isFavorite(ApiStubServer server, ApiStubServer.Req req, int type, int id) {
		return new ListModuleData(server).isFavorite(ListModuleData.owner(req), type, id);
	}

	/** For other modules' is_subscribe marks: has the caller subscribed to the album? */
	static boolean isSubscribed(ApiStubServer server, ApiStubServer.Req req, int albumId) {
		return new ListModuleData(server).isSubscribed(ListModuleData.owner(req), albumId);
	}
}
