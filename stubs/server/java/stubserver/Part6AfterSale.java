package stubserver;

/** Endpoints of part: after-sale: after-sale records, logistics, delivery companies. */
class Part6AfterSale {

    static void register(StubServer s) {
        // this part's routes: s.get("path/{id}", r -> ...), s.post(...), ...
    }
}
