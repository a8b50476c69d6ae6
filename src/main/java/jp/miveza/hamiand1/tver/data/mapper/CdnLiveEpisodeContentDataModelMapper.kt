/*
 * Converts the CDN live-episode entity into its domain model by copying each field across
 * unchanged, with no defaults filled in. The video, DVR and view-status blocks are read directly,
 * so the entity must carry them. Share, mrss and svod are optional and stay null in the model when
 * absent. Only the svod list changes shape, being rebuilt element by element.
 */
package jp.miveza.hamiand1.tver.data.mapper

import jp.miveza.hamiand1.tver.data.entity.CdnLiveEpisodeContentDataEntity
import jp.miveza.hamiand1.tver.domain.model.CdnLiveEpisodeContentDataModel
import jp.miveza.hamiand1.tver.domain.model.SVodData

/**
 * dvrVideo and liveVideo share the one model type, Video, but each is built from its own entity
 * block, so their arguments must not be crossed.
 */
fun CdnLiveEpisodeContentDataEntity.toModel(): CdnLiveEpisodeContentDataModel =
    CdnLiveEpisodeContentDataModel(
        id = this.id,
        version = this.version,
        dvrVideo = CdnLiveEpisodeContentDataModel.Video(
            apiKey = this.dvrVideo.apiKey,
            mediaID = this.dvrVideo.mediaID,
            projectID = this.dvrVideo.projectID
        ),
        liveVideo = CdnLiveEpisodeContentDataModel.Video(
            apiKey = this.liveVideo.apiKey,
            mediaID = this.liveVideo.mediaID,
            projectID = this.liveVideo.projectID
        ),
        title = this.title,
        seriesID = this.seriesID,
        description = this.description,
        no = this.no,
        broadcastProviderLabel = this.broadcastProviderLabel,
        broadcastDateLabel = this.broadcastDateLabel,
        broadcastChannelID = this.broadcastChannelID,
        productionProviderLabel = this.productionProviderLabel,
        copyright = this.copyright,
        dvr = CdnLiveEpisodeContentDataModel.DVR(
            allow = this.dvr.allow,
            startAt = this.dvr.startAt,
            endAt = this.dvr.endAt
        ),
        share = this.share?.let {
            // Share is built only when the entity has one; otherwise the model field is null
            // rather than an empty Share.
            CdnLiveEpisodeContentDataModel.Share(
                text = it.text,
                url = it.url
            )
        },
        viewStatus = CdnLiveEpisodeContentDataModel.ViewStatus(
            startAt = this.viewStatus.startAt,
            endAt = this.viewStatus.endAt
        ),
        mrss = this.mrss?.let {
            CdnLiveEpisodeContentDataModel.Mrss(
                episodeSIEventID = it.episodeSIEventID,
                programKey = it.programKey,
                programCategory = it.programCategory,
                episodeCode = it.episodeCode,
                originalMeta1 = it.originalMeta1,
                originalMeta2 = it.originalMeta2
            )
        },
        svod = this.svod?.map {
            // Each svod entry becomes an SVodData in the same order; a null list stays null and an
            // empty list maps to an empty list.
            SVodData(
                name = it.name,
                url = it.url
            )
        },
        vrAccountID = this.vrAccountID,
        openAnnounceDescription = this.openAnnounceDescription,
        episodeSponsor = this.episodeSponsor
    )
