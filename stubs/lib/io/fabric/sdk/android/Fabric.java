// Stand-in for Fabric (not served): crash-reporting set-up with no remote service. It keeps the
// kits it is given; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    final Context context;
    final Kit[] kits;

    Fabric(Context context, Kit[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        return with(new Fabric(context, kits));
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null)
            singleton = fabric;
        return singleton;
    }

    public static class Builder {
        private final Context context;
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits);
        }
    }
}
