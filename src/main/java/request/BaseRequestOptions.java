/*
 * Holds mutable, chainable image-load options. Most setters write a value, OR a bit into fields,
 * call checkLocked and return this cast to the subclass type T. When autoCloneEnabled is set, they
 * instead clone and apply the change to the copy, leaving this object untouched. apply merges
 * another options object, copying each value only when that object's bits flag it, and always
 * copying all of its option values. equals and hashCode cover the option values but ignore fields,
 * isLocked and autoCloneEnabled.
 */
package request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import bitmap.BitmapTransform;
import bitmap.CenterInsideTransform;
import bitmap.DrawableTransform;

import cache.keys.EmptySignature;
import cache.keys.ObjectKey;

import engine.DiskCachePolicy;

import gif.GifResource;
import gif.GifTransform;

import load.CacheKey;
import load.OptionSet;
import load.OptionSpec;
import load.ResourceTransformation;

import shared.SharedUtils;

import util.HashCodeCachingMap;
import util.ObjectUtils;

/**
 * A base set of mutable request options.
 *
 * @param <T> The concrete type of this class is used for method chaining so
 *            subclasses can return instances of themselves from all methods.
 *
 * @see RequestOptions
 */
@SuppressWarnings({"CheckResult", "unchecked"})
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {

	// bits in fields marking which options have been set
	private static final int SIZE_MULTIPLIER = 0x2;
	// Each constant is a distinct single bit, so several can be combined in fields with | and
	// tested independently with isFlagSet.
	private static final int DISK_CACHE_STRATEGY = 0x4;
	private static final int PRIORITY = 0x8;
	private static final int ERROR_PLACEHOLDER = 0x10;
	private static final int ERROR_ID = 0x20;
	private static final int PLACEHOLDER = 0x40;
	private static final int PLACEHOLDER_ID = 0x80;
	private static final int IS_CACHEABLE = 0x100;
	private static final int OVERRIDE = 0x200;
	private static final int SIGNATURE = 0x400;
	private static final int TRANSFORMATION = 0x800;
	private static final int RESOURCE_CLASS = 0x1000;
	private static final int FALLBACK = 0x2000;
	private static final int FALLBACK_ID = 0x4000;
	private static final int THEME = 0x8000;
	private static final int TRANSFORMATION_ALLOWED = 0x10000;
	private static final int TRANSFORMATION_REQUIRED = 0x20000;
	// In apply, this bit decides whether hardwareAllowed is copied, not any pool setting.
	private static final int USE_ANIMATION_POOL = 0x40000;
	private static final int ONLY_RETRIEVE_FROM_CACHE = 0x80000;
	private static final int USE_UNLIMITED_SOURCE_GENERATORS_POOL = 0x100000;

	// Returns true when any bit of test is present in flag. For example, isFlagSet(0x204, 0x200)
	// is true because 0x204 & 0x200 = 0x200.
	public static boolean isFlagSet(int flag, int test) {
		return (flag & test) != 0;
	}

	// Bit set of the options explicitly set on this object. apply reads the other object's bits to
	// decide which of its values to copy.
	public int fields;
	public float sizeMultiplier = 1.0f;
	public DiskCachePolicy diskCacheStrategy = DiskCachePolicy.DEFAULT;
	public Priority priority = Priority.NORMAL;

	public boolean useMemoryCache = true;
	// Both override dimensions stay at -1 until override() stores the caller's values.
	public int overrideHeight = -1;
	public int overrideWidth = -1;
	public CacheKey signature = EmptySignature.INSTANCE;

	public boolean isTransformationAllowed = true;
	public OptionSet options = new OptionSet();
	public HashCodeCachingMap<Class<?>, ResourceTransformation<?>> transformations = new HashCodeCachingMap<>();
	public Class<?> resourceClass = Object.class;

	// Becomes false once addTransformation runs. centerInside and the disallow branch of apply set
	// it back to true.
	public boolean isDefaultTransform = true;
	public boolean onlyRetrieveFromCache;
	public boolean useUnlimitedSourcePool;
	public boolean isTransformationRequired;
	public boolean hardwareAllowed;

	// When true, every mutator works on a clone and returns that clone instead of changing this
	// object.
	public boolean autoCloneEnabled;

	public int errorId;
	public Drawable errorPlaceholder;
	public int placeholderId;
	public Drawable placeholderDrawable;
	public int fallbackId;
	public Drawable fallbackDrawable;

	// Read only by checkLocked. clone() clears it on the copy.
	public boolean isLocked;
	public Resources.Theme theme;

	/**
	 * Returns a copy of these options that is neither locked nor auto-cloning.
	 */
	@Override
	public T clone() {
		try {
			// super.clone() copies fields shallowly, so options and transformations are given
			// fresh containers below; otherwise the copy and this object would share and mutate
			// the same maps.
			BaseRequestOptions<T> result = (BaseRequestOptions<T>)super.clone();

			OptionSet thisOptions = options;
			OptionSet otherOptions = result.options = new OptionSet();

			otherOptions.values.putAll(thisOptions.values);

			HashCodeCachingMap<Class<?>, ResourceTransformation<?>> othersTransformations = result.transformations = new HashCodeCachingMap<>();
			HashCodeCachingMap<Class<?>, ResourceTransformation<?>> thisTransformations = transformations;

			othersTransformations.putAll(thisTransformations);

			// autoCloneEnabled must be reset here. Otherwise each mutator's clone().setX(...) call
			// would clone the copy again and recurse without end.
			result.isLocked = false;
			result.autoCloneEnabled = false;

			return (T)result;
		} catch(CloneNotSupportedException e) {
			// Wraps the checked exception as unchecked so that clone() needs no throws clause.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sets the {@link DiskCachePolicy} to use for this load.
	 *
	 * @param strategy The {@link DiskCachePolicy} to use.
	 */
	public final T setDiskCacheStrategy(DiskCachePolicy strategy) {
		if(autoCloneEnabled) {
			return clone().setDiskCacheStrategy(strategy);
		}

		SharedUtils.checkNotNull(strategy);
		diskCacheStrategy = strategy;
		fields |= DISK_CACHE_STRATEGY;

		checkLocked();

		return (T)this;
	}

	// Stores a typed option value keyed by its spec. Unlike the other setters it records no bit in
	// fields, yet apply still copies all option values.
	public final <Y> T set(OptionSpec<Y> option, Y value) {
		if(autoCloneEnabled) {
			return clone().set(option, value);
		}

		SharedUtils.checkNotNull(option);
		SharedUtils.checkNotNull(value);

		options.values.put(option, value);

		checkLocked();

		return (T)this;
	}

	// Merges other into this object, or into a clone when autoCloneEnabled is set, copying each
	// value only if other flagged it. For example, other.fields = OVERRIDE|PRIORITY copies width,
	// height and priority and leaves everything else unchanged.
	public T apply(BaseRequestOptions<?> other) {
		T self = (T)this;
		T result;

		if(autoCloneEnabled) {
			result = self.clone().apply(other);
		} else {
			if(isFlagSet(other.fields, SIZE_MULTIPLIER)) {
				self.sizeMultiplier = other.sizeMultiplier;
			}

			if(isFlagSet(other.fields, USE_ANIMATION_POOL)) {
				self.hardwareAllowed = other.hardwareAllowed;
			}

			if(isFlagSet(other.fields, USE_UNLIMITED_SOURCE_GENERATORS_POOL)) {
				self.useUnlimitedSourcePool = other.useUnlimitedSourcePool;
			}

			if(isFlagSet(other.fields, DISK_CACHE_STRATEGY)) {
				self.diskCacheStrategy = other.diskCacheStrategy;
			}

			if(isFlagSet(other.fields, PRIORITY)) {
				self.priority = other.priority;
			}

			// The drawable and resource-id forms of a placeholder are mutually exclusive: taking
			// one clears the other's value and bit. If other flagged both, the id block runs
			// second and wins.
			if(isFlagSet(other.fields, ERROR_PLACEHOLDER)) {
				self.errorPlaceholder = other.errorPlaceholder;
				self.errorId = 0;
				self.fields &= ~ERROR_ID;
			}

			if(isFlagSet(other.fields, ERROR_ID)) {
				self.errorId = other.errorId;
				self.errorPlaceholder = null;
				self.fields &= ~ERROR_PLACEHOLDER;
			}

			// Same exclusive pairing as the error placeholder above.
			if(isFlagSet(other.fields, PLACEHOLDER)) {
				self.placeholderDrawable = other.placeholderDrawable;
				self.placeholderId = 0;
				self.fields &= ~PLACEHOLDER_ID;
			}

			if(isFlagSet(other.fields, PLACEHOLDER_ID)) {
				self.placeholderId = other.placeholderId;
				self.placeholderDrawable = null;
				self.fields &= ~PLACEHOLDER;
			}

			if(isFlagSet(other.fields, IS_CACHEABLE)) {
				self.useMemoryCache = other.useMemoryCache;
			}

			if(isFlagSet(other.fields, OVERRIDE)) {
				self.overrideWidth = other.overrideWidth;
				self.overrideHeight = other.overrideHeight;
			}

			if(isFlagSet(other.fields, SIGNATURE)) {
				self.signature = other.signature;
			}

			if(isFlagSet(other.fields, RESOURCE_CLASS)) {
				self.resourceClass = other.resourceClass;
			}

			// Same exclusive pairing as the error placeholder above.
			if(isFlagSet(other.fields, FALLBACK)) {
				self.fallbackDrawable = other.fallbackDrawable;
				self.fallbackId = 0;
				self.fields &= ~FALLBACK_ID;
			}

			if(isFlagSet(other.fields, FALLBACK_ID)) {
				self.fallbackId = other.fallbackId;
				self.fallbackDrawable = null;
				self.fields &= ~FALLBACK;
			}

			if(isFlagSet(other.fields, THEME)) {
				self.theme = other.theme;
			}

			if(isFlagSet(other.fields, TRANSFORMATION_ALLOWED)) {
				self.isTransformationAllowed = other.isTransformationAllowed;
			}

			if(isFlagSet(other.fields, TRANSFORMATION_REQUIRED)) {
				self.isTransformationRequired = other.isTransformationRequired;
			}

			// other's transformations are added on top of this object's via putAll rather than
			// replacing the whole collection.
			if(isFlagSet(other.fields, TRANSFORMATION)) {
				self.transformations.putAll(other.transformations);
				self.isDefaultTransform = other.isDefaultTransform;
			}

			if(isFlagSet(other.fields, ONLY_RETRIEVE_FROM_CACHE)) {
				self.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
			}

			// Runs after the merge, so a disallow from either side wipes every transformation,
			// including ones just copied from other, and resets the required and default flags.
			if(!self.isTransformationAllowed) {
				self.transformations.clear();
				self.fields &= ~TRANSFORMATION;
				self.isTransformationRequired = false;
				self.fields &= ~TRANSFORMATION_REQUIRED;
				self.isDefaultTransform = true;
			}

			// Every bit other carries is now set here as well, so a later apply on top of this
			// object treats those values as explicitly set.
			self.fields |= other.fields;
			self.options.values.putAll(other.options.values);

			self.checkLocked();
			result = self;
		}

		return result;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;

		if(other instanceof BaseRequestOptions) {
			BaseRequestOptions<?> otherOptions = (BaseRequestOptions<?>) other;

			// Compares every option value but not fields, isLocked, autoCloneEnabled,
			// isDefaultTransform or useUnlimitedSourcePool, so objects that reach the same values
			// through different calls are equal. diskCacheStrategy and resourceClass must be
			// non-null, because equals is called on them directly.
			if(Float.compare(otherOptions.sizeMultiplier, sizeMultiplier) == 0 && errorId == otherOptions.errorId && ObjectUtils.bothNullOrEqual(errorPlaceholder, otherOptions.errorPlaceholder) && placeholderId == otherOptions.placeholderId && ObjectUtils.bothNullOrEqual(placeholderDrawable, otherOptions.placeholderDrawable) && fallbackId == otherOptions.fallbackId && ObjectUtils.bothNullOrEqual(fallbackDrawable, otherOptions.fallbackDrawable) && useMemoryCache == otherOptions.useMemoryCache && overrideHeight == otherOptions.overrideHeight && overrideWidth == otherOptions.overrideWidth && isTransformationRequired == otherOptions.isTransformationRequired && isTransformationAllowed == otherOptions.isTransformationAllowed && hardwareAllowed == otherOptions.hardwareAllowed && onlyRetrieveFromCache == otherOptions.onlyRetrieveFromCache && diskCacheStrategy.equals(otherOptions.diskCacheStrategy) && priority == otherOptions.priority && options.equals(otherOptions.options) && transformations.equals(otherOptions.transformations) && resourceClass.equals(otherOptions.resourceClass) && ObjectUtils.bothNullOrEqual(signature, otherOptions.signature) && ObjectUtils.bothNullOrEqual(theme, otherOptions.theme)) {
				result = true;

				return result;
			}
		}

		result = false;

		return result;
	}

	// Stores width and height as given, with no range check. Both are tracked by the single
	// OVERRIDE bit.
	public final T override(int width, int height) {
		T result;

		if(autoCloneEnabled) {
			result = clone().override(width, height);
		} else {
			overrideWidth = width;
			overrideHeight = height;
			fields |= OVERRIDE;

			checkLocked();
			result = (T)this;
		}

		return result;
	}

	// Returns raw BaseRequestOptions rather than T, as lowPriority, downsample and
	// useUnlimitedSourceGeneratorsPool also do, so chaining after these calls loses the subclass
	// type.
	public final BaseRequestOptions signature(ObjectKey signature) {
		if(autoCloneEnabled) {
			return clone().signature(signature);
		}

		this.signature = signature;
		fields |= SIGNATURE;

		checkLocked();

		return this;
	}

	public final T skipMemoryCache(boolean skip) {
		if(autoCloneEnabled) {
			return clone().skipMemoryCache(skip);
		}

		// The value is inverted: skip=true turns useMemoryCache off.
		useMemoryCache = !skip;
		fields |= IS_CACHEABLE;

		checkLocked();

		return (T)this;
	}

	/**
	 * Sets the priority of this load to {@link Priority#LOW}.
	 */
	public final BaseRequestOptions lowPriority() {
		Priority priority = Priority.LOW;

		if(autoCloneEnabled) {
			return clone().lowPriority();
		}

		this.priority = priority;
		fields |= PRIORITY;

		checkLocked();

		return this;
	}

	/**
	 * Sets the {@link Class} of the resource the load will be decoded to.
	 *
	 * @param resourceClass The {@link Class} to use.
	 */
	public final T setResourceClass(Class<?> resourceClass) {
		if(autoCloneEnabled) {
			return clone().setResourceClass(resourceClass);
		}

		this.resourceClass = resourceClass;
		fields |= RESOURCE_CLASS;

		checkLocked();

		return (T)this;
	}

	/**
	 * Sets the downsample strategy and applies the given transformation as optional.
	 */
	public final BaseRequestOptions downsample(
		DownsampleStrategy strategy,
		BitmapTransform transformation
	) {
		// When cloning, the copy has autoCloneEnabled false, so the set and transform calls below
		// modify that copy in place.
		if(autoCloneEnabled) {
			return clone().downsample(strategy, transformation);
		}

		// Stores the strategy as an option value, then registers the transformation as optional,
		// so TRANSFORMATION_REQUIRED is not set.
		SharedUtils.checkNotNull(strategy);
		set(DownsampleStrategy.f, strategy);

		return transform(transformation, false);
	}

	public final T centerInside() {
		// The addTransformation calls inside downsample set isDefaultTransform to false, so it is
		// set back to true on the returned object afterwards.
		BaseRequestOptions result = downsample(DownsampleStrategy.b, new CenterInsideTransform());

		result.isDefaultTransform = true;

		return (T)result;
	}

	// Adding any transformation also re-enables transformations and marks them non-default.
	// isRequired can only turn the required flag on, never off.
	public final <Y> T addTransformation(
		Class<Y> clazz,
		ResourceTransformation<Y> transformation,
		boolean isRequired
	) {
		T result;

		if (autoCloneEnabled) {
			result = clone().addTransformation(clazz, transformation, isRequired);
		} else {
			SharedUtils.checkNotNull(transformation);

			transformations.put(clazz, transformation);

			fields |= TRANSFORMATION;

			isTransformationAllowed = true;

			fields |= TRANSFORMATION_ALLOWED;

			isDefaultTransform = false;

			if(isRequired) {
				fields |= TRANSFORMATION_REQUIRED;
				isTransformationRequired = true;
			}

			checkLocked();
			result = (T)this;
		}

		return result;
	}

	public final T transform(
		ResourceTransformation<Bitmap> transformation,
		boolean isRequired
	) {
		T result;

		if(autoCloneEnabled) {
			result = clone().transform(transformation, isRequired);
		} else {
			// One DrawableTransform wrapper is shared by the Drawable and BitmapDrawable entries.
			// Bitmap gets the raw transformation and GifResource its own GifTransform, making four
			// entries in total.
			DrawableTransform drawableTransformation = new DrawableTransform(transformation, isRequired);

			addTransformation(
				Bitmap.class,
				transformation,
				isRequired
			);

			addTransformation(
				Drawable.class,
				drawableTransformation,
				isRequired
			);

			addTransformation(
				BitmapDrawable.class,
				drawableTransformation,
				isRequired
			);

			addTransformation(
				GifResource.class,
				new GifTransform(transformation),
				isRequired
			);

			checkLocked();
			result = (T)this;
		}

		return result;
	}

	public final BaseRequestOptions useUnlimitedSourceGeneratorsPool() {
		if(autoCloneEnabled) {
			return clone().useUnlimitedSourceGeneratorsPool();
		}

		useUnlimitedSourcePool = true;
		fields |= USE_UNLIMITED_SOURCE_GENERATORS_POOL;

		checkLocked();

		return this;
	}

	@Override
	public final int hashCode() {
		float sizeMultiplier = this.sizeMultiplier;
		char[] chars = ObjectUtils.CHAR_TABLE;
		// Seeds the hash with 527 (17*31) plus the float bits of sizeMultiplier, then folds in, in
		// a fixed order, the same fields equals compares, so equal objects hash alike.
		int result = Float.floatToIntBits(sizeMultiplier) + 527;

		return ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(((((((ObjectUtils.hash(ObjectUtils.hash(ObjectUtils.hash(result * 31 + errorId, errorPlaceholder) * 31 + placeholderId, placeholderDrawable) * 31 + fallbackId, fallbackDrawable) * 31 + (useMemoryCache ? 1 : 0)) * 31 + overrideHeight) * 31 + overrideWidth) * 31 + (isTransformationRequired ? 1 : 0)) * 31 + (isTransformationAllowed ? 1 : 0)) * 31 + (hardwareAllowed ? 1 : 0)) * 31 + (onlyRetrieveFromCache ? 1 : 0), diskCacheStrategy), priority), options), transformations), resourceClass), signature), theme);
	}

	/**
	 * Throws if these options are locked.
	 */
	public final void checkLocked() {
		if(isLocked) {
			throw new IllegalStateException("You cannot modify locked T, consider clone()");
		}
	}
}
