// Stands in for AnchorPlacement of the arc-fast "immersive" library (com.arc.fast.immersive), which
// no registry reachable here serves: where an AnchorPopup sits against its anchor view.
package com.arc.fast.immersive;

public enum AnchorPlacement {
    /** The popup's top is below the anchor's bottom; it reaches down to the window's bottom. */
    TopToAnchorBottom,
    /** The popup reaches from the window's top down to the anchor's top. */
    BottomToAnchorTop
}
