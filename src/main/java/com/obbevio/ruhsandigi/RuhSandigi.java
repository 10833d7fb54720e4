/*
 * Registers the mod's block, block entity, item, item data component and four network payloads,
 * and hooks server events. A dying server player is handed to DeathHandler before the death goes
 * ahead. An index sent by the client selects a chest onto the held beacon. Sneaking empty-handed
 * on one's own Soul Chest sends a list of the other players, and the client's pick moves ownership
 * and updates SoulChestTracker.
 */
package com.obbevio.ruhsandigi;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_4208;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5894;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuhSandigi implements ModInitializer {
	public static final String MOD_ID = "ruhsandigi";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Loaded during static initialisation, so the config file is read or created once when this
	 * class loads; the field is final and is never reloaded here.
	 */
	public static final ModConfig CONFIG = ModConfig.load();

	private static final class_5321<class_2248> SANDIK_KEY = class_5321.method_29179(
			class_7924.field_41254, id("ruh_sandigi"));
	/**
	 * Registration and the block settings share SANDIK_KEY, so the registered id and the id held
	 * in the settings always match.
	 */
	public static final SoulChestBlock RUH_SANDIGI = class_2378.method_39197(
			class_7923.field_41175,
			SANDIK_KEY,
			new SoulChestBlock(class_4970.class_2251.method_9637()
					.method_63500(SANDIK_KEY)
					.method_9629(-1.0F, 3_600_000.0F)
					.method_42327()
					.method_22488()
					.method_50012(class_3619.field_15972)
					.method_9631(state -> 7)
					.method_9626(class_2498.field_22141)));
	/**
	 * Must stay below RUH_SANDIGI: static fields initialise in textual order, and an earlier
	 * declaration would bind the type to a null block.
	 */
	public static final class_2591<SoulChestBlockEntity> SANDIK_ENTITY = class_2378.method_10230(
			class_7923.field_41181,
			id("ruh_sandigi"),
			FabricBlockEntityTypeBuilder.create(SoulChestBlockEntity::new, RUH_SANDIGI).build());
	/** Fenerde seçili sandığın konumu; fener yığınının bileşeni olarak saklanır. */
	public static final class_9331<class_4208> SECILI_SANDIK = class_2378.method_10230(
			class_7923.field_49658,
			id("secili_sandik"),
			class_9331.<class_4208>method_57873()
					.method_57881(class_4208.field_25066)
					.method_57882(class_4208.field_48451)
					.method_57880());

	/**
	 * As with the block, the same key is set on the item settings and used for registration.
	 */
	private static final class_5321<class_1792> FENER_KEY = class_5321.method_29179(
			class_7924.field_41197, id("ruh_feneri"));
	public static final class_1792 RUH_FENERI = class_2378.method_39197(
			class_7923.field_41178,
			FENER_KEY,
			new SoulBeaconItem(new class_1792.class_1793()
					.method_63686(FENER_KEY)
					.method_7889(1)
					.method_7894(class_1814.field_8903)));

	/** Fenerin eklendiği yaratıcı sekmesi (tools_and_utilities). */
	private static final class_5321<class_1761> TOOLS_TAB = class_5321.method_29179(
			class_7924.field_44688, class_2960.method_60656("tools_and_utilities"));

	@Override
	public void onInitialize() {
		// The callback always returns true, so the death is never cancelled. DeathHandler runs
		// while the inventory still holds the items it copies.
		ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
			if (entity instanceof class_3222 player) {
				DeathHandler.onPlayerDeath(player);
			}
			return true;
		});

		ItemGroupEvents.modifyEntriesEvent(TOOLS_TAB).register(entries -> entries.method_45421(RUH_FENERI));

		// Each payload type is registered with its codec before a receiver for it is registered or
		// a packet of it is sent.
		PayloadTypeRegistry.playS2C().register(SandikListePayload.TYPE, SandikListePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(SandikCagirPayload.TYPE, SandikCagirPayload.CODEC);
		// The index is resolved per player by SummonRitual.chestAt. Only when it yields a chest
		// and the held item is a SoulBeaconItem is the position written onto that stack under
		// SECILI_SANDIK, followed by a confirmation in the action bar.
		ServerPlayNetworking.registerGlobalReceiver(SandikCagirPayload.TYPE, (payload, context) -> {
			class_3222 player = context.player();
			class_1799 fener = player.method_6047();
			class_4208 target = SummonRitual.chestAt(player, payload.index());
			if (target != null && fener.method_7909() instanceof SoulBeaconItem) {
				fener.method_57379(SECILI_SANDIK, target);
				player.field_13987.method_14364(new class_5894(
						class_2561.method_43471("ruhsandigi.fener.secildi").method_27692(class_124.field_1075)));
			}
		});

		// The list and selection payloads must be registered before registerOwnershipTransfer adds
		// the OyuncuSecPayload receiver.
		PayloadTypeRegistry.playS2C().register(OyuncuListePayload.TYPE, OyuncuListePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(OyuncuSecPayload.TYPE, OyuncuSecPayload.CODEC);
		registerOwnershipTransfer();

		LOGGER.info("Ruh Sandığı hazır — eşyaların artık güvende!");
	}

	/**
	 * Çömelip boş elle kendi Ruh Sandığına sağ tıklayınca oyuncu listesi gönderilir;
	 * seçim gelince sahiplik aktarılır.
	 */
	private static void registerOwnershipTransfer() {
		UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
			// If any precondition fails, the handler returns the same result it gives for a
			// non-chest block and does nothing, so normal use of the block goes on.
			if (level.method_8608() || hand != class_1268.field_5808 || !player.method_5715()
					|| !player.method_6047().method_7960() || !(player instanceof class_3222 serverPlayer)) {
				return class_1269.field_5811;
			}
			class_2338 pos = hit.method_17777();
			// Only the chest's current owner can start a transfer.
			if (!(level.method_8321(pos) instanceof SoulChestBlockEntity chest) || !chest.isOwner(player)) {
				return class_1269.field_5811;
			}
			List<OyuncuListePayload.Entry> others = new ArrayList<>();
			// The list includes every online player except the clicker, in any dimension.
			for (class_3222 other : serverPlayer.method_51469().method_8503().method_3760().method_14571()) {
				if (!other.method_5667().equals(serverPlayer.method_5667())) {
					others.add(new OyuncuListePayload.Entry(other.method_5667(), other.method_7334().name()));
				}
			}
			// With nobody else online, an action-bar message replaces the list, and the click
			// still counts as handled.
			if (others.isEmpty()) {
				actionBar(serverPlayer, "ruhsandigi.atama.kimseyok", class_124.field_1065);
				return class_1269.field_5812;
			}
			// The chest is sent as a dimension-and-position pair so that the reply can name it
			// across dimensions.
			ServerPlayNetworking.send(serverPlayer,
					new OyuncuListePayload(class_4208.method_19443(level.method_27983(), pos), others));
			return class_1269.field_5812;
		});

		// The client's reply is checked again from scratch. The dimension must exist, the chunk
		// must be loaded, the block must still be a Soul Chest owned by the sender, and the target
		// must be online. Any failed check drops the packet without a message.
		ServerPlayNetworking.registerGlobalReceiver(OyuncuSecPayload.TYPE, (payload, context) -> {
			class_3222 player = context.player();
			class_3218 level = player.method_51469();
			// The chest's dimension comes from the payload and may differ from the sender's
			// current level.
			class_3218 chestLevel = level.method_8503().method_3847(payload.chest().comp_2207());
			if (chestLevel == null) {
				return;
			}
			// pos.x >> 4 and pos.z >> 4 below are chunk coordinates; the arithmetic shift floors,
			// so x = -17 gives chunk -2 and x = 17 gives chunk 1.
			class_2338 pos = payload.chest().comp_2208();
			// Chunk yüklü olmalıdır ve sahiplik yeniden doğrulanır: liste gönderildikten
			// sonra sandık değişmiş olabilir.
			if (!chestLevel.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)) {
				return;
			}
			if (!(chestLevel.method_8321(pos) instanceof SoulChestBlockEntity chest) || !chest.isOwner(player)) {
				return;
			}
			// The target is looked up by UUID among online players; an offline target ends the
			// handler.
			class_3222 target = level.method_8503().method_3760().method_14602(payload.target());
			if (target == null) {
				return;
			}
			// The block entity gets the new owner first; then the tracker entry is removed and
			// re-added under the target's UUID, so the chest is listed for the new owner instead
			// of the sender.
			chest.setOwner(target.method_5667(), target.method_7334().name());
			SoulChestTracker tracker = SoulChestTracker.get(level.method_8503());
			tracker.remove(payload.chest());
			tracker.add(target.method_5667(), payload.chest());
			// The sound plays in the chest's own level, not necessarily where the sender stands.
			chestLevel.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
					class_3417.field_26980, class_3419.field_15245, 1f, 1.3f);
			// Each side is told the other player's name: the giver sees the target, and the target
			// sees the giver.
			actionBar(player, class_2561.method_43469("ruhsandigi.atama.verildi", target.method_7334().name())
					.method_27692(class_124.field_1060));
			actionBar(target, class_2561.method_43469("ruhsandigi.atama.alindi", player.method_7334().name())
					.method_27692(class_124.field_1075));
			// Only the giver receives the "dost" criterion.
			grantAdvancement(player, id("dost"), "dost");
		});
	}

	/**
	 * Builds a translatable text from the key, applies the colour, and shows it in the action bar
	 * via the overload below.
	 */
	private static void actionBar(class_3222 player, String key, class_124 color) {
		actionBar(player, class_2561.method_43471(key).method_27692(color));
	}

	private static void actionBar(class_3222 player, class_2561 message) {
		player.field_13987.method_14364(new class_5894(message));
	}

	/**
	 * Every mod id (block, item, component, payloads, advancements) is namespaced under MOD_ID
	 * through this helper.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/**
	 * If the server has no advancement with this id, nothing is granted and no error is raised.
	 */
	public static void grantAdvancement(class_3222 player, class_2960 id, String criterion) {
		class_8779 advancement = player.method_51469().method_8503().method_3851().method_12896(id);
		if (advancement != null) {
			player.method_14236().method_12878(advancement, criterion);
		}
	}
}
