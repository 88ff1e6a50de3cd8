/*
 * Copies the embedded zip bundles from the assets folder into an app-private folder, then lists
 * what is on disk there. treatBundles sets the static pathBundles, runs checkEmbeddedBundles, logs
 * and swallows any error from it, and then fills the static bundles list from getBundlesInPath.
 * That order is required because getBundlesInPath reads pathBundles. A zip is unzipped only when
 * its SHA-256 differs from the stored one or on a first run. Stored hashes left with no matching
 * asset cause the matching extracted folder to be deleted.
 */
package br.com.bb.android.reactnative.bundle;

import android.content.Context;

import br.com.bb.android.reactnative.R;
import br.com.bb.android.reactnative.utils.BundleUtils;
import br.com.bb.android.reactnative.utils.FileUtil;
import br.com.bb.android.reactnative.utils.HashUtil;
import br.com.bb.android.reactnative.utils.ZipUtil;
import br.com.bb.android.util.log.BBLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleManager {

	private static final String TAG = BundleManager.class.getCanonicalName();
	private static Integer lastReactInstanceManagerIndex = -1;

	public static List<BundleReactNative> bundles;

	private static String pathBundles; // Initialized first thing in method "treatBundles"

	public void treatBundles(Context context) {
		pathBundles = FileUtil.joinPathParts(context.getFilesDir().getAbsolutePath(), context.getResources().getString(R.string.folder_assets_bundles));

		try {
			checkEmbeddedBundles(context, pathBundles, context.getResources().getString(R.string.folder_assets_bundles));
		} catch (Exception e) {
			BBLog.e(TAG, "checkEmbeddedBundles: " + e.getMessage());
		}

		// This runs even when checkEmbeddedBundles threw, so the list reflects whatever is already
		// in the folder.
		bundles = getBundlesInPath();
	}

	private static final Integer LOGIN_INSTANCE_ID = 999999999;

	private void checkEmbeddedBundles(Context context, String pathBundles, String bundlesAssetFolder) {
		File fileBundles = new File(pathBundles);
		String pathBundleCCC = FileUtil.joinPathParts(pathBundles, "mov-central-cartao-movapp");

		File bundleCCC = new File(pathBundleCCC);

		// Um arquivo (e nao pasta) com o nome do bundle invalida a pasta inteira de bundles
		if (bundleCCC.exists()) {
			if (!bundleCCC.isDirectory()) {
				// The whole bundles folder is deleted, not just that entry, so every bundle gets
				// extracted again below.
				FileUtil.deleteFile(fileBundles);
			}
		}

		// This recreates the folder after the deletion above, or does nothing if it exists; the
		// list() call below depends on the folder being there.
		fileBundles.mkdir();

		HashMap<String, String> hashesSalvas = BundleUtils.getBundleSHA256Hashes(context);
		HashMap<String, String> hashesParaSalvar = new HashMap<>();
		// This is true when the folder is empty, for example right after the deletion above.
		boolean primeiraExecucao = fileBundles.list().length == 0;

		// Extrai os bundles embutidos caso hashes nao coincidirem
		for (String bundleAsset : BundleUtils.listZipBundles(context, bundlesAssetFolder)) {
			String bundlePath = bundlesAssetFolder + File.separator + bundleAsset;

			String hashAsset = HashUtil.assetFileToSHA256(bundlePath, context);

			String hashSalvo = hashesSalvas.get(bundleAsset);
			// On a first run the stored hash is replaced, so the comparison fails and every asset
			// is unzipped.
			if (primeiraExecucao) hashSalvo = "";

			// The || short-circuits, so unzipping happens only on a hash mismatch. The hash is
			// kept only if it matched or the unzip returned true. Removing the entry leaves only
			// stale names in hashesSalvas.
			if (hashAsset.equals(hashSalvo) || ZipUtil.unzipBundleFromAssets(context, bundlesAssetFolder, bundleAsset, pathBundles)) {
				hashesParaSalvar.put(bundleAsset, hashAsset);
				hashesSalvas.remove(bundleAsset);
			}
		}

		// Only the kept hashes are saved, so a bundle whose unzip failed is retried on the next
		// run.
		BundleUtils.saveBundleSHA256Hashes(context, hashesParaSalvar);

		// Deleta os bundles que nao estiverem existirem nos assets
		for (Map.Entry<String, String> hashesSalvasEntry : hashesSalvas.entrySet()) {
			// The extracted entry is named after the zip minus its extension, for example "x.zip"
			// becomes folder "x" under pathBundles.
			FileUtil.deleteFile(pathBundles, FileUtil.removeExtension(hashesSalvasEntry.getKey()));
		}
	}

    /**
     * Pega todos os bundles que estao no path dos assets
     */

    private List<BundleReactNative> getBundlesInPath() {
        File pathFile = new File(pathBundles);
        List<BundleReactNative> bundleReactNativeList = new ArrayList<>();

        // Each child file or folder becomes one entry with its MD5 and the parent path; the last
        // three fields stay null.
        for (File child : pathFile.listFiles()) {
            BundleReactNative bundleReactNative = new BundleReactNative(
                    child.getName(),
                    HashUtil.md5(child),
                    pathFile.getPath(),
                    null,
                    null,
                    null
            );
            bundleReactNativeList.add(bundleReactNative);
        }
        return bundleReactNativeList;
    }

}
