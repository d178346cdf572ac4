// Stand-in for an internal class of BidMachine's adaptive rendering network (an outside SDK no
// registry serves): the name of a rendering orientation.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class e_2 {
    private e_2() {
    }

    /** The name of a view component type. */
    public static Object h(Rendering.Phase.ViewComponent.ViewComponentType type) {
        return type == null ? null : type.name();
    }

    public static Object e(Rendering.Orientation orientation) {
        return orientation == null ? null : orientation.name();
    }

    public static Object d(Rendering.Phase.Event.Task.TaskName name) {
        return name == null ? null : name.name();
    }

    public static Object a(Rendering.Orientation orientation) {
        return orientation == null ? null : orientation.name();
    }

    public static Object g(Rendering.CacheType type) {
        return type == null ? null : type.name();
    }

    public static Object f(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor) {
        return anchor == null ? null : anchor.name();
    }
}
