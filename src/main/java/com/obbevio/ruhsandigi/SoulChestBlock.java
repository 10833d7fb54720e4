/*
 * Holds a player's stored items and experience in a block, and hands them back when that player
 * uses it on the server. The block keeps a horizontal facing state and a fixed shape, and it
 * creates a SoulChestBlockEntity that stores the contents. Using the block checks the owner
 * setting, refills the inventory, restores XP and clears the block. It then drops the block's
 * SoulChestTracker entry, plays effects, messages the player and grants an advancement.
 */
package com.obbevio.ruhsandigi;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4208;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_5894;

public class SoulChestBlock extends class_2237 {

    public static final MapCodec<SoulChestBlock> CODEC = method_54094(SoulChestBlock::new);
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * The box is in sixteenths of a block: it is inset one sixteenth on each side and is 13/16
     * tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1, 0, 1, 15, 13, 15);

    public SoulChestBlock(class_4970.class_2251 properties) {
        super(properties);
        // This call only works because FACING is registered in the state builder below; an
        // unregistered property would make it fail.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override protected MapCodec<SoulChestBlock> method_53969() {
        return CODEC;
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SoulChestBlockEntity(pos, state);
    }

    @Override protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458; // MODEL
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Client-side calls report success without acting, so all restoring happens once, on the
        // server, for a server player.
        if (level.method_8608() || !(player instanceof class_3222 sp)) return class_1269.field_5812;
        // A missing or foreign block entity passes the interaction on, and nothing is taken.
        if (!(level.method_8321(pos) instanceof SoulChestBlockEntity chest)) return class_1269.field_5811;
        class_3218 serverLevel = (class_3218) level;

        // Sahip kontrolü
        if (RuhSandigi.CONFIG.sadeceSahip() && !chest.isOwner(player)) {
            // When only the owner may open the chest, anyone else gets a red message naming the
            // owner and a sound, and the contents stay in place.
            sp.field_13987.method_14364(new class_5894(class_2561.method_43469("ruhsandigi.kilitli", chest.ownerName())
                    .method_27692(class_124.field_1061)));
            serverLevel.method_43128(null, pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5,
                    class_3417.field_14731, class_3419.field_15245, 1f, 0.8f);
            return class_1269.field_5812;
        }

        // Envantere geri ver: önce aynı slota, sonra envantere, sonra yere
        class_2371<class_1799> saved = chest.takeAllSlotted();
        class_1661 inv = player.method_31548();
        int restored = 0;
        // Each saved stack goes back to the same slot index if that slot exists and is empty.
        // Otherwise it goes anywhere in the inventory, and if that fails it is dropped at the
        // player.
        for (int i = 0; i < saved.size(); i++) {
            class_1799 s = saved.get(i);
            if (s.method_7960()) continue;
            // The count is taken before placement, so dropped stacks are included. Example: 16
            // arrows and 1 sword give a restored count of 17.
            restored += s.method_7947();
            if (i < inv.method_5439() && inv.method_5438(i).method_7960()) {
                inv.method_5447(i, s);
            } else if (!inv.method_7394(s)) {
                player.method_7328(s, false);
            }
        }
        // XP
        if (chest.xpLevels() > 0 || chest.xpProgress() > 0f) {
            // Levels are added before the progress, so the fraction is scaled by the bar size of
            // the new level. Example: progress 0.5 and a 20-point bar add 10 points.
            player.method_7316(chest.xpLevels());
            player.method_7255((int) (chest.xpProgress() * player.method_7349()));
        }

        // Sandığı sök
        serverLevel.method_8650(pos, false);
        // The tracker entry is keyed by dimension and position, and it is removed only after the
        // block is cleared.
        SoulChestTracker.get(serverLevel.method_8503()).remove(class_4208.method_19443(serverLevel.method_27983(), pos));

        // Efekt
        serverLevel.method_43128(null, pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5,
                class_3417.field_14952, class_3419.field_15245, 1f, 1.2f);
        // Twenty-five particles are spread around a point slightly above the block's centre.
        serverLevel.method_65096(class_2398.field_23114, pos.method_10263() + .5, pos.method_10264() + .8, pos.method_10260() + .5,
                25, .4, .5, .4, .03);
        sp.field_13987.method_14364(new class_5894(class_2561.method_43469("ruhsandigi.geri", restored)
                .method_27692(class_124.field_1060)));
        RuhSandigi.grantAdvancement(sp, RuhSandigi.id("kavusma"), "kavustu");
        return class_1269.field_5812;
    }

    // Hayalet: yükselen partiküller
    @Override public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // About one call in three spawns a particle. It appears in the middle 0.4 of the block
        // near the top and drifts upward.
        if (random.method_43048(3) == 0) {
            level.method_8406(class_2398.field_22246,
                    pos.method_10263() + .3 + random.method_43058() * .4,
                    pos.method_10264() + .9 + random.method_43058() * .3,
                    pos.method_10260() + .3 + random.method_43058() * .4,
                    0, 0.02, 0);
        }
    }
}
