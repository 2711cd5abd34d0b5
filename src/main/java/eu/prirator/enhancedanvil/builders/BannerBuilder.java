/*
 * An ItemBuilder for banners whose setName returns BannerBuilder, so setPatterns can still follow
 * it in one chain.
 */
package eu.prirator.enhancedanvil.builders;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * An ItemBuilder for banners, which also takes patterns.
 */
public class BannerBuilder extends ItemBuilder {

    public BannerBuilder(Material material) {
        super(material);
    }

    @Override
    public BannerBuilder setName(String name) {
        super.setName(name);
        return this;
    }

    /**
     * Needs a banner material; any other material's meta fails this cast.
     */
    public BannerBuilder setPatterns(Pattern... patterns) {
        ((BannerMeta) meta).setPatterns(Arrays.asList(patterns));
        return this;
    }
}
