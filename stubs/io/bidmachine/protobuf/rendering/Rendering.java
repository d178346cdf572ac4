// Stand-in for BidMachine's Rendering protobuf (an outside SDK no registry serves): the enum types
// the app passes through, as types only.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    private Rendering() {
    }

    public enum Orientation {
    }

    public enum CacheType {
    }

    public static final class Phase {
        private Phase() {
        }

        public static final class Event {
            private Event() {
            }

            public static final class Task {
                private Task() {
                }

                public enum TaskName {
                }
            }
        }

        public static final class ViewComponent {
            private ViewComponent() {
            }

            public enum ViewComponentType {
            }

            public static final class Layout {
                private Layout() {
                }

                public static final class Constraint {
                    private Constraint() {
                    }

                    public enum Anchor {
                    }
                }
            }
        }
    }
}
