/*
 * Lays out the chest entries pushed by the server on an elliptical ring, each as a box with a
 * dimension and distance label above a row of item previews. Each frame the entry whose slot angle
 * is closest to the cursor direction is highlighted, and a click sends that entry's list index to
 * the server and closes the screen. The index refers to the order in which the entries arrived, so
 * the list must not be reordered on this side.
 */
package com.obbevio.ruhsandigi.client;

import com.obbevio.ruhsandigi.SandikCagirPayload;
import com.obbevio.ruhsandigi.SandikListePayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;

/**
 * Radial menu: chests are laid out around a ring and the one nearest the mouse
 * direction is selected. Clicking calls it.
 */
@Environment(EnvType.CLIENT)
public class SandikRadialScreen extends class_437 {

    private static final int RADIUS = 92;
    private static final int DEAD_ZONE = 20;

    private final List<SandikListePayload.Entry> chests;
    /**
     * Set only by rendering; -1 means the cursor is in the dead zone or there are no chests.
     */
    private int selected = -1;

    public SandikRadialScreen(List<SandikListePayload.Entry> chests) {
        super(class_2561.method_43471("ruhsandigi.menu.title"));
        this.chests = chests;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);

        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        double dx = mouseX - cx;
        double dy = mouseY - cy;
        selected = -1;
        // Same test as squared lengths: a cursor 20 px or closer to the centre (400 or less
        // squared) selects nothing.
        if (!chests.isEmpty() && (dx * dx + dy * dy) > DEAD_ZONE * DEAD_ZONE) {
            double angle = Math.toDegrees(Math.atan2(dy, dx)); // 0 = right, 90 = bottom (screen y)
            double best = Double.MAX_VALUE;
            for (int i = 0; i < chests.size(); i++) {
                double diff = Math.abs(class_3532.method_15338(angle - slotAngle(i)));
                // Ties keep the lower index because the comparison is strict.
                if (diff < best) { best = diff; selected = i; }
            }
        }

        g.method_27534(this.field_22793, class_2561.method_43471("ruhsandigi.menu.title"),
                cx, cy - 10, 0xFF6FE7D8);
        g.method_27534(this.field_22793, class_2561.method_43471("ruhsandigi.menu.hint"),
                cx, cy + 4, 0xFFAAAAAA);

        for (int i = 0; i < chests.size(); i++) {
            SandikListePayload.Entry e = chests.get(i);
            double rad = Math.toRadians(slotAngle(i));
            // Wider horizontally so longer labels have room around the ring.
            int px = cx + (int) (Math.cos(rad) * RADIUS * 1.7);
            int py = cy + (int) (Math.sin(rad) * RADIUS * 0.95);
            boolean sel = (i == selected);

            // A negative distance drops the suffix, leaving only the dimension name; e.g. distance
            // 120 in the nether gives "Nether · 120m".
            String label = dimShort(e.dimension()) + (e.distance() >= 0 ? " \u00B7 " + e.distance() + "m" : "");
            int previewW = e.preview().size() * 18;
            // The box fits whichever is wider, the label or the preview row; five items give
            // previewW 90 and a width of at least 100.
            int w = Math.max(this.field_22793.method_1727(label) + 12, previewW + 10);
            // Tall enough for a text line at y0 + 4 and the item row at y0 + 15.
            int h = 34;
            int x0 = px - w / 2, y0 = py - h / 2;
            g.method_25294(x0, y0, x0 + w, y0 + h, sel ? 0xE0409988 : 0xC0101418);
            g.method_27534(this.field_22793, class_2561.method_43470(label), px, y0 + 4,
                    sel ? 0xFF0A2018 : 0xFFDDDDDD);

            // Contents preview: items sent with the chest entry.
            int ix = px - previewW / 2 + 1;
            // Items are placed 18 px apart, starting so the row is centred on px.
            for (class_1799 stack : e.preview()) {
                g.method_51427(stack, ix, y0 + 15);
                ix += 18;
            }
        }
    }

    private double slotAngle(int i) {
        // Start top (-90deg), distribute evenly around.
        return -90 + i * (360.0 / chests.size());
    }

    /**
     * Only the path part of the identifier is used, so any other dimension shows its raw path
     * without the namespace.
     */
    private static String dimShort(class_2960 dim) {
        return switch (dim.method_12832()) {
            case "overworld" -> "Overworld";
            case "the_nether" -> "Nether";
            case "the_end" -> "End";
            default -> dim.method_12832();
        };
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // The index is checked against the list size before sending, so a stale or -1 selection
        // never produces a request.
        if (event.method_74245() == 0 && selected >= 0 && selected < chests.size()) {
            // Request the selected chest and close the screen.
            ClientPlayNetworking.send(new SandikCagirPayload(selected));
            this.field_22787.method_1507(null);
            return true;
        }
        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
