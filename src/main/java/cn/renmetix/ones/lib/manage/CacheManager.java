package cn.renmetix.ones.lib.manage;

import android.text.TextUtils;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.bean.VersionUpdateRecordEntity;
import cn.renmetix.ones.lib.tool.cache.ACache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 文件缓存, kept in ACache in the app's cache dir.
 */
public class CacheManager {

    private static final String KEY_VERSION_UPDATE_RECORD = "cache_version_update_record";
    private static final String KEY_FUTURES_MARKETS_HISTORY = "cache_futures_markets_history";

    /**
     * volatile is needed for the double-checked locking below, so no thread sees a partly built
     * instance.
     */
    private static volatile CacheManager instance;

    private final ACache aCache;

    private CacheManager() {
        // The first getInstance call must come after AppProvider can supply the application
        // context.
        aCache = ACache.get(AppProvider.provide());
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public ACache getACache() {
        return aCache;
    }

    /**
     * 已下载的安装包; a new empty record when none is saved.
     */
    public VersionUpdateRecordEntity getVersionUpdateRecord() {
        Object record = aCache.getAsObject(KEY_VERSION_UPDATE_RECORD);
        // A missing file, a failed read or an object of another class all give a fresh record.
        if (record instanceof VersionUpdateRecordEntity) {
            return (VersionUpdateRecordEntity) record;
        }
        return new VersionUpdateRecordEntity();
    }

    public void saveVersionUpdateRecord(VersionUpdateRecordEntity entity) {
        aCache.put(KEY_VERSION_UPDATE_RECORD, entity);
    }

    /**
     * 期货最近浏览, most recent first; an empty list when none is saved.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<MarketEntity> getFuturesMarketsHistory() {
        Object markets = aCache.getAsObject(KEY_FUTURES_MARKETS_HISTORY);
        // Only the list class is checked, not its elements, which are taken to be MarketEntity.
        if (markets instanceof ArrayList) {
            return (ArrayList<MarketEntity>) markets;
        }
        return new ArrayList<>();
    }

    public void setFuturesMarketsHistory(List<MarketEntity> markets) {
        // Copied into an ArrayList because ACache.put takes a Serializable, and the getter only
        // accepts an ArrayList back.
        aCache.put(KEY_FUTURES_MARKETS_HISTORY, new ArrayList<>(markets));
    }

    /**
     * Puts the contract first; an earlier entry with the same instID is removed.
     */
    public void addFuturesMarketsHistory(MarketEntity marketEntity) {
        ArrayList<MarketEntity> markets = getFuturesMarketsHistory();
        // Removing first keeps one entry per instID. For example, [A, B, C] plus B gives [B, A,
        // C].
        removeByInstID(markets, marketEntity.instID);
        markets.add(0, marketEntity);
        setFuturesMarketsHistory(markets);
    }

    public void delFuturesMarketsHistory(MarketEntity marketEntity) {
        ArrayList<MarketEntity> markets = getFuturesMarketsHistory();
        removeByInstID(markets, marketEntity.instID);
        setFuturesMarketsHistory(markets);
    }

    private static void removeByInstID(List<MarketEntity> markets, String instID) {
        Iterator<MarketEntity> iterator = markets.iterator();
        while (iterator.hasNext()) {
            // TextUtils.equals treats two nulls as equal, so a null instID removes every entry
            // whose instID is null.
            if (TextUtils.equals(iterator.next().instID, instID)) {
                iterator.remove();
            }
        }
    }
}
