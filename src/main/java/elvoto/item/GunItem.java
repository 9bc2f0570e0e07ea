/*
 * Registers the "gun" item and its bullet projectile, with BulletItem's item as ammunition. A
 * bow-style hold ends on release, and the server then looks for bullets in a hand and then the
 * main inventory. It fires through the look-direction shoot overload, wears the gun one point and
 * spends a bullet outside creative mode. Each tick of a flying bullet hands its position and world
 * to GunWhileBulletFlyingTickProcedure, and the bullet is removed once it lands. Both shoot
 * overloads play the gun sound from the mod's own namespace, and the static holders, filled after
 * registration, connect item, projectile type and renderer.
 */
package elvoto.item;

import elvoto.ElvoToModElements;
import elvoto.procedures.GunWhileBulletFlyingTickProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.SpriteRenderer;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.IPacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@ElvoToModElements.ModElement.Tag
public class GunItem extends ElvoToModElements.ModElement {
	/**
	 * Set by Forge to the registered gun item; null until registration has run.
	 */
	@ObjectHolder("cazfps_axolotls_dimension:gun")
	public static final Item block = null;
	/**
	 * The registered bullet type, read by both shoot overloads, the packet constructor and the
	 * renderer hookup.
	 */
	@ObjectHolder("cazfps_axolotls_dimension:entitybulletgun")
	public static final EntityType arrow = null;

	public GunItem(ElvoToModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemRanged());
		// Bullet type: 0.5 by 0.5 box, 64-block tracking, velocity sent every tick. The packet
		// constructor serves as the client factory to match the Forge spawn packet.
		elements.entities.add(() -> EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
				.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletgun").setRegistryName("entitybulletgun"));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void init(FMLCommonSetupEvent event) {
		// Renders each bullet as a flat sprite of BulletItem's item, taken from the entity's item
		// getter.
		RenderingRegistry.registerEntityRenderingHandler(arrow, renderManager -> {
			return new SpriteRenderer(renderManager, Minecraft.func_71410_x().func_175599_af());
		});
	}

	public static class ItemRanged extends Item {
		public ItemRanged() {
			// 100 durability with one point per shot gives 100 shots, and no creative tab.
			super(new Item.Properties().func_200916_a(null).func_200918_c(100));
			setRegistryName("gun");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// Starts the hold without checking for bullets; that happens on release.
			entity.func_184598_c(hand);
			return new ActionResult(ActionResultType.SUCCESS, entity.func_184586_b(hand));
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.BOW;
		}

		@Override
		public int func_77626_a(ItemStack itemstack) {
			// A long use time under the BOW action keeps the hold going until release. Since
			// timeLeft is ignored below, every shot has the same strength.
			return 72000;
		}

		@Override
		public void func_77615_a(ItemStack itemstack, World world, LivingEntity entityLiving, int timeLeft) {
			// Server players only, so the bullet is created once and synced to clients.
			if (!world.field_72995_K && entityLiving instanceof ServerPlayerEntity) {
				ServerPlayerEntity entity = (ServerPlayerEntity) entityLiving;
				// Hands first; the EMPTY constant is returned when neither holds BulletItem's
				// item.
				ItemStack stack = ShootableItem.func_220005_a(entity,
						p -> p.func_77973_b() == new ItemStack(BulletItem.block, 1).func_77973_b());
				if (stack == ItemStack.field_190927_a) {
					// Otherwise takes the first bullet stack found in the main inventory.
					for (int i = 0; i < entity.field_71071_by.field_70462_a.size(); i++) {
						ItemStack teststack = entity.field_71071_by.field_70462_a.get(i);
						if (teststack != null && teststack.func_77973_b() == new ItemStack(BulletItem.block, 1).func_77973_b()) {
							stack = teststack;
							break;
						}
					}
				}
				// Creative mode fires without bullets; other modes need a found stack.
				if (entity.field_71075_bZ.field_75098_d || stack != ItemStack.field_190927_a) {
					// Power 3 gives speed 6, damage 1 and knockback 1.
					ArrowCustomEntity entityarrow = shoot(world, entity, field_77697_d, 3, 1, 1);
					// One point of wear per shot, with a break animation for the active hand when
					// it breaks.
					itemstack.func_222118_a(1, entity, e -> e.func_213334_d(entity.func_184600_cs()));
					if (entity.field_71075_bZ.field_75098_d) {
						// Creative bullets are pickup-restricted and cost nothing.
						entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
					} else {
						// If the bullet item is damageable, a unit is spent only when the damage
						// attempt breaks it, and damage is reset for the next unit. Otherwise the
						// count simply drops by one.
						if (new ItemStack(BulletItem.block, 1).func_77984_f()) {
							if (stack.func_96631_a(1, field_77697_d, entity)) {
								stack.func_190918_g(1);
								stack.func_196085_b(0);
								if (stack.func_190926_b())
									entity.field_71071_by.func_184437_d(stack);
							}
						} else {
							stack.func_190918_g(1);
							if (stack.func_190926_b())
								entity.field_71071_by.func_184437_d(stack);
						}
					}
				}
			}
		}
	}

	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * Spawn-message factory; it ignores the packet and uses the static bullet type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, double x, double y, double z, World world) {
			super(type, x, y, z, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge spawn packet, matched by the client factory set on the type.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		@OnlyIn(Dist.CLIENT)
		public ItemStack func_184543_l() {
			// What the sprite renderer shows for this bullet.
			return new ItemStack(BulletItem.block, 1);
		}

		@Override
		protected ItemStack func_184550_j() {
			// Stack returned when the bullet is picked up.
			return new ItemStack(BulletItem.block, 1);
		}

		@Override
		protected void func_184548_a(LivingEntity entity) {
			super.func_184548_a(entity);
			// Undoes the stuck-arrow count that hit handling raised before this call, so the
			// target shows no arrow.
			entity.func_85034_r(entity.func_85035_bI() - 1);
		}

		@Override
		public void func_70071_h_() {
			// The procedure runs after the base movement step but before the landing check, so it
			// also runs on the tick the bullet lands, with that tick's position.
			super.func_70071_h_();
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			World world = this.field_70170_p;
			{
				// A fresh map is built each tick, keyed by name, holding the current coordinates
				// and world.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				GunWhileBulletFlyingTickProcedure.executeProcedure($_dependencies);
			}
			// Landed bullets are removed at once rather than lying on the ground.
			if (this.field_70254_i)
				this.func_70106_y();
		}
	}

	/**
	 * Shoots along the look vector at speed power*2 with no spread, not critical and not burning.
	 * Pitch is 1/(r*0.5+1) + power/2: with power 3 and r in [0,1) it falls between about 2.17 and
	 * 2.5.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		world.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		world.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cazfps_axolotls_dimension:gun")), SoundCategory.PLAYERS, 1,
				1f / (random.nextFloat() * 0.5f + 1) + (power / 2));
		return entityarrow;
	}

	public static ArrowCustomEntity shoot(LivingEntity entity, LivingEntity target) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, entity.field_70170_p);
		// Vertical aim at the target's eye height less 1.1, lifted in the next call by 0.2 of the
		// horizontal distance. With dx 6 and dz 8 the distance is 10, which adds 2.0.
		double targetY = target.func_226278_cu_() + target.func_70047_e() - 1.1;
		double dx = target.func_226277_ct_() - entity.func_226277_ct_();
		double dz = target.func_226281_cx_() - entity.func_226281_cx_();
		// Speed 6 and spread 12, fixed damage 1.0 and knockback 1.
		entityarrow.func_70186_c(dx, targetY - entityarrow.func_226278_cu_() + MathHelper.func_76133_a(dx * dx + dz * dz) * 0.20000000298023224D,
				dz, 6.0F, 12.0F);
		entityarrow.func_174810_b(true);
		entityarrow.func_70239_b(1.0);
		entityarrow.func_70240_a(1);
		entityarrow.func_70243_d(false);
		entity.field_70170_p.func_217376_c(entityarrow);
		double x = entity.func_226277_ct_();
		double y = entity.func_226278_cu_();
		double z = entity.func_226281_cx_();
		entity.field_70170_p.func_184148_a(null, x, y, z,
				ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("cazfps_axolotls_dimension:gun")), SoundCategory.PLAYERS, 1,
				1f / (new Random().nextFloat() * 0.5f + 1));
		return entityarrow;
	}
}
