// Stand-in for Fabric API's ServerLivingEntityEvents: a death goes on only if every listener allows it.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
	public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, source, amount) ->
			listeners.stream().allMatch(listener -> listener.allowDeath(entity, source, amount)));

	public interface AllowDeath {
		boolean allowDeath(class_1309 entity, class_1282 source, float amount);
	}
}
