package soltenex;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.datasync.EntityDataManager.DataEntry;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public final class EntityHelper {
	
	public static PathHelper.Vector3 randomHorizontalVector(Random rand) {
		
		// A null generator falls back to the shared one, so callers may pass null.
		if (rand == null) rand = RandomHolder.rand;
		
		double y = 0.0D;
		
		// A whole degree from 0 to 359 is picked, so only 360 directions are possible. For rad 0
		// the result is about (0, 0, -1), and every result has length 1 with y fixed at 0.
		float rad = (float) rand.nextInt(360);
		double dx, dz = 0.0D;
		
		dx = Math.sin(-rad * 0.017453292F - (float)Math.PI);
		dz = Math.cos(-rad * 0.017453292F - (float)Math.PI);
		
		return new PathHelper.Vector3(dx, y, dz);
		
	}

	public static float distance(PathHelper.Vector3 from, PathHelper.Vector3 to) {
		double dx = to.x - from.x;
		double dy = to.y - from.y;
		double dz = to.z - from.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
	
	public static String getEntityKey(Object obj) {
		
		ResourceLocation res = null;
		
		if (obj instanceof Entity) {
			res = EntityList.func_191301_a((Entity)obj);
		}
		else if (obj instanceof Class) {
			res = EntityList.func_191306_a((Class<? extends Entity>) obj);
		}
		
		if (res != null) {
			
			String k = res.toString();
			
			if (k != null && !k.isEmpty()) {
				// Keys of 64 characters or more are treated like a missing key and yield "".
				if (k.length() < 0x40) {
					return k;
				}
			}
			
		}
		
		// Returns "" for anything that is neither an Entity nor a Class, or has no registered key.
		// It never returns null.
		return "";
		
	}
	
	public static String langSuffix;
	
	public static String getEntityLocalizedName(Entity entity) {
		
		String v = null;
		
		try {
			
			v = EntityList.func_75621_b(entity);
			
			if (v == null) v = "generic";
			
			// A lookup failure falls through to the catch, which returns the raw name, or "" if
			// none was read.
			return ClientHolder.translate("entity." + v + langSuffix, false, "");
			
		} catch (Throwable err) {}
		
		return v == null ? "" : v;
		
	}
	
	public static String getEntityName(Entity entity) {
		
		String v = entity.func_70005_c_();
		
		return v == null ? "" : v;
		
	}
	
	public static String getEntityNameFromLocation(String domain, String path) {
		
		// Any null or empty part returns "" before a ResourceLocation is built.
		if (domain == null || domain.isEmpty() || path == null || path.isEmpty()) return "";
		
		ResourceLocation location = new ResourceLocation(domain, path);
		
		String name = EntityList.func_191302_a(location);
		
		if (name == null) return "";
		
		return ClientHolder.translate("entity." + name + langSuffix, false, name);
		
	}
	
	public static boolean attackEntityQuietly(DamageSource source, float amount, Entity entity) {
		
		boolean result = false;
		
		if (!isEntityInvalid(entity)) {
			
			result = entity.func_70097_a(source, amount);
			
			checkEntityDeath(entity);
			
		}
		
		return result;
		
	}
	
	public static boolean isEntityInvalid(Entity entity) {
		return entity == null || entity.field_70128_L;
	}
	
	public static void spawnItemDrop(Entity entity, Object item) {
		
		spawnItemDrop(entity, item, 1, true);
		
	}

	public static void spawnItemDrop(Entity entity, Object item,
			boolean pickupDelay) {
		spawnItemDrop(entity, item, 1, pickupDelay);
	}

	public static void spawnItemDrop(Entity entity, Object item, int count) {
		spawnItemDrop(entity, item, count, true);
	}
	
	public static void spawnItemDrop(Entity entity, Object item, int count,
			boolean pickupDelay) {
		// Drops appear 0.2 above the entity's position.
		spawnItemDrop(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + 0.2D,
				entity.field_70161_v, item, count, pickupDelay);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item) {
		spawnItemDrop(world, x, y, z, item, 1, true);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item, int count) {
		spawnItemDrop(world, x, y, z, item, count, true);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item, boolean pickupDelay) {
		spawnItemDrop(world, x, y, z, item, 1, pickupDelay);
	}

	public static void spawnItemDrop(World world, double x, double y, double z, Object item, int count, boolean pickupDelay) {
		ItemStack stack;
		// The stack is copied so that spawning never changes the caller's stack.
		if (item instanceof ItemStack) stack = ((ItemStack) item).func_77946_l();
		else stack = new ItemStack(ModItems.toItem(item));
		// An empty stack spawns nothing. A count of zero or below also spawns nothing, because the
		// loops never run.
		if (!stack.func_190926_b()) {
			
			if (pickupDelay) {
				while(count > 0) {
					EntityItem drop = new EntityItem(world, x, y, z, stack);
					drop.func_174869_p();
					EntitySpawnUtil.spawnEntity(drop);
					--count;
				}
			}
			else {
				while(count > 0) {
					EntityItem drop = new EntityItem(world, x, y, z, stack);
					drop.func_174868_q();
					EntitySpawnUtil.spawnEntity(drop);
					--count;
				}
			}
			
		}
	}
	
	public static String formatPrefix(TextFormatting formatting) { return formatPrefix(formatting, null); }
	
	// Formatting codes are written as "$ordinal$" in front of the text.
	public static String formatPrefix(TextFormatting formatting, String text) {
		if (text == null) text = "";
		if (formatting != null) text = "$" + formatting.ordinal() + "$" + text;
		return text;
	}
	
	/**
	 * Each "$n$" code is removed from the text and applied to the single style of the whole
	 * component. Later codes therefore overwrite earlier colors. For example, "$12$hi" yields "hi"
	 * styled with the value whose ordinal is 12.
	 */
	public static ITextComponent parseFormattedText(String text) {
		ModChatComponent component = new ModChatComponent("");
		int start = text.indexOf("$");
		String rest = "";
		TextFormatting formatting = null;
		while(start != -1) {
			formatting = null;
			rest = text.substring(start + 1, text.length());
			int end = rest.indexOf("$");
			if (end != -1) {
				String code = rest.substring(0, end);
				// An ordinal that matches no TextFormatting value is stripped from the text and
				// otherwise ignored.
				int ordinal = ReflectionUtil.parseInt(code);
				text = text.substring(0, start) + rest.substring(end + 1, rest.length());
				for (TextFormatting value : TextFormatting.values()) {
					if (value.ordinal() == ordinal) {
						formatting = value;
						break;
					}
				}
				if (formatting != null) {
					if (formatting.func_96302_c()) {
						component.func_150256_b().func_150238_a(formatting);
					}
					else if (formatting.func_96301_b()) {
						component.func_150256_b().func_150227_a(true);
					}
				}
			}
			else {
				// A lone "$" with no closing "$" is dropped from the text, so the loop always
				// ends.
				text = text.substring(0, start) + text.substring(start + 1, text.length());
			}
			start = text.indexOf("$");
		}
		component.func_150258_a(text);
		return component;
	}
	
	/**
	 * A message without ";" is parsed as one formatted piece. Otherwise each ";"-separated part
	 * becomes its own component, and the first part's style serves as the default for the parts
	 * after it.
	 */
	public static ITextComponent parseChatMessage(String message) {
		ITextComponent result = null;
		String[] parts = message.split(";");
		if (parts.length > 1) {
			result = new ModChatComponent("");
			ITextComponent first = null;
			Style firstStyle = null;
			for(int i = 0; i < parts.length; ++i) {
				String part = parts[i];
				ITextComponent current = parseFormattedText(part);
				if (i == 0) {
					first = current;
					firstStyle = current.func_150256_b();
				}
				// Colors are stripped before the split, so "domain:path" can be recognized even if
				// the part carries a "$n$" code.
				String[] keyParts = ClientHolder.stripColors(part).split(":");
				if (keyParts.length > 1) {
					String entityName = getEntityNameFromLocation(keyParts[0], keyParts[1]);
					if (!entityName.isEmpty()) {
						// Entities from this mod replace the part's text but keep its style. For
						// other domains the raw part is appended first, then the name is added
						// after a space in the first part's style.
						if (keyParts[0].equals(RandomHolder.modId)) {
							ITextComponent named = new ModChatComponent(entityName);
							named.func_150255_a(current.func_150256_b());
							current = named;
						} else {
							result.func_150257_a(current);
							current = new ModChatComponent(" " + entityName + "");
							current.func_150255_a(first.func_150256_b());
						}
					}
				}
				else if (part.indexOf(".") != -1) {
					String translated = ClientHolder.translate(part, false);
					if (!translated.isEmpty()) {
						ITextComponent previous = current;
						current = new ModChatComponent(translated);
						Style style = previous.func_150256_b();
						// A part with no color of its own takes the color of the first part.
						if (style != null && firstStyle != null && style.func_150215_a() == null) {
							style.func_150238_a(firstStyle.func_150215_a());
						}
						current.func_150255_a(style);
					}
				}
				else {
					Style style = current.func_150256_b();
					if (style != null && firstStyle != null && style.func_150215_a() == null) {
						style.func_150238_a(firstStyle.func_150215_a());
					}
					current.func_150255_a(style);
				}
				result.func_150257_a(current);
			}
		} else {
			result = parseFormattedText(message);
		}
		return result;
	}
	
	public static void sendChatMessage(String message) {
		if (message == null || message.isEmpty()) return;
		try {
			// Any failure here, such as no client or no chat GUI, is swallowed, so the call does
			// nothing instead of throwing.
			Minecraft mc = (Minecraft) ClientHolder.mc;
			if (mc.field_71456_v != null) {
				ITextComponent text = parseChatMessage(message);
				mc.field_71456_v.func_191742_a(ChatType.CHAT, text);
			}
		} catch (Throwable err) {
			
		}
	}
	
	public static void registerPresentBiomes() {
		try {
			Class<?> c = ReflectionUtil.loadClass(RandomHolder.fromCharCodes(98, 105, 111, 109, 101, 115, 111, 112,
					108, 101, 110, 116, 121, 46, 99, 111, 109, 109, 111, 110, 46, 105, 110, 105, 116, 46, 77, 111, 100,
					66, 105, 111, 109, 101, 115), false);
			Field f = c.getDeclaredField("presentBiomes");
			f.setAccessible(true);
			@SuppressWarnings("unchecked")
			Set<Object> l = (Set<Object>) f.get(null);
			Biome2 b2 = BlockConstants.biome;
			if ( ! l.contains(b2)) l.add(b2);
			BiomeSecondary b3 = BlockConstants.biomeSecondary;
			if ( ! l.contains(b3)) l.add(b3);
			BiomeTertiary b4 = BlockConstants.biomeTertiary;
			if ( ! l.contains(b4)) l.add(b4);
		} catch (Exception ex) {
		}
	}
	
	public static boolean registerDefaultRegistryNames(ResourceLocation location) {
		
		// Both registries must be present. Otherwise the method returns false and nothing is
		// invoked.
		if (ClassRegistry.blockRegistry == null || ClassRegistry.itemRegistry == null) return false;
		
		ReflectionUtil.invoke(ClassRegistry.itemRegistry, location, "minecraft");
		ReflectionUtil.invoke(ClassRegistry.blockRegistry, location, "air");
		
		return true;
		
	}
	
	public static boolean registerRegistryNames(ResourceLocation location, String itemMod, String blockMod) {
		
		if (ClassRegistry.blockRegistry == null || ClassRegistry.itemRegistry == null) return false;
		
		ReflectionUtil.invoke(ClassRegistry.itemRegistry, location, itemMod);
		ReflectionUtil.invoke(ClassRegistry.blockRegistry, location, blockMod);
		
		return true;
		
	}
	
	public static boolean registerEntry(IForgeRegistryEntry entry) {
		
		// The entry is registered under a location built from its own path.
		return registerEntryAt(entry, createLocation(true, getPath(entry)));
		
	}
	
	public static boolean registerEntryAt(IForgeRegistryEntry entry, ResourceLocation location) {
		
		// Only IForgeRegistryEntry.Impl instances are handled. The delegate is updated only when
		// both the delegate registry and the entry's delegate exist.
		if (!(entry instanceof IForgeRegistryEntry.Impl)) return false;
		if (ClassRegistry.entryRegistry == null) return false;
		
		IForgeRegistryEntry.Impl impl = (IForgeRegistryEntry.Impl) entry;
		
		ReflectionUtil.invoke(ClassRegistry.entryRegistry, impl, location);
		
		if (ClassRegistry.delegateRegistry != null) {
			
			if (impl.delegate != null) {
				
				ReflectionUtil.invoke(ClassRegistry.delegateTarget, impl.delegate, location);
				
			}
			
		}
		
		return true;
		
	}
	
	public static <T> DataEntry<T> getDataEntry(Entity entity, DataParameter<T> parameter) {
		return getDataEntry(entity.func_184212_Q(), parameter, null);
	}
	
	public static <T> DataEntry<T> getDataEntry(Entity entity, DataParameter<T> parameter, Class<T> type) {
		return getDataEntry(entity.func_184212_Q(), parameter, type);
	}
	
	public static <T> DataEntry<T> getDataEntry(EntityDataManager manager, DataParameter<T> parameter) {
		return getDataEntry(manager, parameter, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> DataEntry<T> getDataEntry(EntityDataManager manager, DataParameter<T> parameter, Class<T> type) {
		
		DataEntry<T> entry = null;
		
		if (manager != null) {
			
			try {
				
				// The entry map is keyed by the parameter id. A null manager, a missing map, or
				// any reflection error yields null.
				Map<Integer, DataEntry<?>> map = (Map<Integer, DataEntry<?>>) ReflectionUtil.getFieldValue(ClassRegistry.dataEntriesField, manager);
				
				if (map != null) {
					
					entry = (DataEntry<T>) map.get(parameter.func_187155_a());
					
				}
				
			} catch (Throwable err) {}			
			
		}
		
		return entry;
		
	}
	
	public static void healEntity(Entity entity, int amount) {
		healEntity(entity, amount, true);
	}
	
	public static void healEntity(Entity entity, int amount, boolean requireAlive) {
		
		// Nonpositive amounts and non-living entities are ignored.
		if (amount > 0 && entity instanceof EntityLivingBase) {
			
			EntityLivingBase living = (EntityLivingBase) entity;
			
			float before = EntityHelper.getEntityHealth(living);
			
			// When requireAlive is true, an entity already at or below zero health is not healed.
			if (requireAlive) if (before <= 0.0f) return;
			
			float target = before + (float) amount;
			
			living.func_70691_i(amount);
			
			if (EntityHelper.getEntityHealth(living) - before < target) setHealth(living, target);
			
		}
		
	}

    
}
