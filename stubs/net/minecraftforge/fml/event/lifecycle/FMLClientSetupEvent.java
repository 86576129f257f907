// Stand-in for Forge 47 (host): the client setup event, posted on the mod bus on the client only.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
