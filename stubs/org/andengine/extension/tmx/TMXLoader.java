// Stand-in for the engine's TMXLoader: only what the game calls; reads layers, object groups and properties.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * Only the asset manager is kept; the other arguments are ignored because no tilesets or
	 * textures are loaded, unlike the engine's loader.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final TextureOptions pTextureOptions,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		final Element map;
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
		final TMXTiledMap tiledMap = new TMXTiledMap();
		for (final Element layer : children(map, "layer")) {
			// Each layer becomes an empty entity whose tile data is never read, unlike the engine,
			// which builds the layer's tiles.
			tiledMap.mLayers.add(new TMXLayer());
		}
		for (final Element group : children(map, "objectgroup")) {
			final TMXObjectGroup objectGroup = new TMXObjectGroup(properties(group));
			for (final Element object : children(group, "object")) {
				objectGroup.mObjects.add(new TMXObject(number(object, "x"), number(object, "y"), number(object, "width"), number(object, "height"),
						properties(object)));
			}
			tiledMap.mObjectGroups.add(objectGroup);
		}
		return tiledMap;
	}

	private static ArrayList<Element> children(final Element pParent, final String pTag) {
		final ArrayList<Element> list = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && node.getNodeName().equals(pTag)) {
				list.add((Element) node);
			}
		}
		return list;
	}

	private static ArrayList<TMXProperty> properties(final Element pElement) {
		final ArrayList<TMXProperty> list = new ArrayList<TMXProperty>();
		for (final Element properties : children(pElement, "properties")) {
			for (final Element property : children(properties, "property")) {
				list.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
			}
		}
		return list;
	}

	private static int number(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		// A missing attribute gives 0 here, where the engine's loader fails on a missing x or y.
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}
}
