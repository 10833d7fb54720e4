package com.obbevio.ruhsandigi.client;

import com.obbevio.ruhsandigi.OyuncuListePayload;
import com.obbevio.ruhsandigi.SandikListePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client side: listens for the chest list pushed from the server and opens the
 * radial screen.
 */
@Environment(EnvType.CLIENT)
public class RuhSandigiClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Every pushed list opens a new screen built only from that payload, replacing any screen
        // already open; no selection carries over between pushes.
        ClientPlayNetworking.registerGlobalReceiver(SandikListePayload.TYPE,
                (payload, context) -> context.client().method_1507(
                        new SandikRadialScreen(payload.entries())));

        // Second-level radial: pick a player for the chest.
        ClientPlayNetworking.registerGlobalReceiver(OyuncuListePayload.TYPE,
                (payload, context) -> context.client().method_1507(
                        new OyuncuRadialScreen(payload.chest(), payload.players())));
    }
}
