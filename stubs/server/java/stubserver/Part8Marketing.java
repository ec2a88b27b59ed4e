package stubserver;

/** Endpoints of part: marketing, messages, live room, scan, push. */
class Part8Marketing {

    static void register(StubServer s) {
        // this part's routes: s.get("path/{id}", r -> ...), s.post(...), ...
    }
}
