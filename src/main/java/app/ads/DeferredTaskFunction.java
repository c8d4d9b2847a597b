/*
 * Continues a request pipeline step. Kinds 0 and 1 ignore their input and submit the request body
 * through the owner's client, while any other kind parses the request's two parts into tasks and
 * combines them into one future.
 */
package app.ads;

import java.util.List;

public final class DeferredTaskFunction implements AsyncTransform {
    public final int kind;
    public final SignalRequest request;

    public final RequestPipeline owner;

    public DeferredTaskFunction(
            RequestPipeline owner,
            SignalRequest request,
            int kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final futures.PendingResult apply(
            Object obj) {
        // kind is fixed at construction, so each instance always takes the same branch.
        switch (kind) {
            case 0:
                // The casts check only the input's type: a wrong type throws ClassCastException,
                // while null passes.
                List list = (List) obj;
                return owner.client.submit(request.getBody());
            case 1:
                Void unused = (Void) obj;
                return owner.client.submit(request.getBody());
            default:
                Void unused2 = (Void) obj;
                PayloadClient client = owner.client;
                // The first part goes through the client's parseFirst, and the second through a
                // parser taken from parserProvider on each call.
                byte[] firstBytes = request.getFirstPart().toByteArray();
                ListenableTask first = client.parseFirst(firstBytes);
                byte[] secondBytes = request.getSecondPart().toByteArray();
                ListenableTask second;
                // The event code recorded for the second task depends on the client mode.
                switch (client.mode) {
                    case 0:
                        second = ((PayloadParser) client.parserProvider.get()).parse(secondBytes);
                        client.tracker.record(15307, second);
                        break;
                    default:
                        second = ((PayloadParser) client.parserProvider.get()).parse(secondBytes);
                        client.tracker.record(20307, second);
                        break;
                }
                futures.PendingResult[] parts = {first, second};
                // The combined future lists the first task before the second.
                return new CollectedFuture(ImmutableSeq.copyOf(parts), true);
        }
    }
}
