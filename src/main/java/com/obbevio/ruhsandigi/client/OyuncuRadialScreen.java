/*
 * Shows a ring of player names for one chest, highlights the name whose direction is nearest the
 * cursor, and on a click sends that player's UUID with the chest position to the server, then
 * closes. Rendering recomputes the highlighted index every frame and the click handler only reads
 * it, so a click acts on whatever was highlighted in the last drawn frame.
 */
package com.obbevio.ruhsandigi.client;

import com.obbevio.ruhsandigi.OyuncuListePayload;
import com.obbevio.ruhsandigi.OyuncuSecPayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4208;
import net.minecraft.class_437;

/**
 * Second-level radial: pick which player to assign to the chest.
 */
@Environment(EnvType.CLIENT)
public class OyuncuRadialScreen extends class_437 {

    private static final int RADIUS = 90;
    private static final int DEAD_ZONE = 20;

    private final class_4208 chest;
    private final List<OyuncuListePayload.Entry> players;
    /**
     * Index into players of the highlighted name, or -1 when none is highlighted.
     */
    private int selected = -1;

    public OyuncuRadialScreen(class_4208 chest, List<OyuncuListePayload.Entry> players) {
        super(class_2561.method_43471("ruhsandigi.atama.title"));
        this.chest = chest;
        this.players = players;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);

        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        double dx = mouseX - cx;
        double dy = mouseY - cy;

        selected = -1;
        // Squared lengths avoid a square root: the cursor must be more than 20 px from the centre
        // (400 when squared).
        if (!players.isEmpty() && (dx * dx + dy * dy) > DEAD_ZONE * DEAD_ZONE) {
            double angle = Math.toDegrees(Math.atan2(dy, dx));
            double best = Double.MAX_VALUE;
            // Picks the slot with the smallest angular gap: with four players the slots sit at
            // -90, 0, 90 and 180, and a cursor at 45 degrees ties slots 1 and 2 at 45, where the
            // strict less-than keeps slot 1.
            for (int i = 0; i < players.size(); i++) {
                double diff = Math.abs(class_3532.method_15338(angle - slotAngle(i)));
                if (diff < best) { best = diff; selected = i; }
            }
        }

        g.method_27534(this.field_22793, class_2561.method_43471("ruhsandigi.atama.title"),
                cx, cy - 10, 0xFF6FE7D8);
        g.method_27534(this.field_22793, class_2561.method_43471("ruhsandigi.atama.hint"),
                cx, cy + 4, 0xFFAAAAAA);

        for (int i = 0; i < players.size(); i++) {
            String name = players.get(i).name();
            double rad = Math.toRadians(slotAngle(i));
            // The ring is an ellipse: with RADIUS 90, names sit up to 153 px left or right but
            // only 85 px up or down.
            int px = cx + (int) (Math.cos(rad) * RADIUS * 1.7);
            int py = cy + (int) (Math.sin(rad) * RADIUS * 0.95);
            boolean sel = (i == selected);

            int w = this.field_22793.method_1727(name) + 14;
            int h = 18;
            int x0 = px - w / 2, y0 = py - h / 2;
            g.method_25294(x0, y0, x0 + w, y0 + h, sel ? 0xE0409988 : 0xC0101418);
            g.method_27534(this.field_22793,
                    class_2561.method_43470("\uD83D\uDC64 " + name),
                    px, py - 4, sel ? 0xFF0A2018 : 0xFFDDDDDD);
        }
    }

    /**
     * Slot 0 is straight up and the rest follow clockwise on screen, 360/n apart, e.g. -90, 30 and
     * 150 for three players; it is only called in loops over a non-empty list, so n is never zero.
     */
    private double slotAngle(int i) {
        return -90 + i * (360.0 / players.size());
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // Only button value 0 with a valid highlighted index sends a choice; other clicks fall
        // through to the default handling.
        if (event.method_74245() == 0 && selected >= 0 && selected < players.size()) {
            ClientPlayNetworking.send(new OyuncuSecPayload(chest, players.get(selected).uuid()));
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
